/*
 * Builds the tutorial list content. Each topic gets a video address and a thumbnail address made
 * from a shared base, the topic name, the uppercased locale language and a file extension.
 * buildItems changes and returns the same list it receives, and it fills only the first three
 * items.
 */
package pt.edp.redy.view.help.howtouseredy

import androidx.recyclerview.widget.LinearLayoutManager
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.utils.RedyLocate

private const val HOW_TO_USE_BASE_LINK: String =
    "https://videos.example/Public"
private const val HOW_TO_USE_BASE_VIDEO_LINK: String = "$HOW_TO_USE_BASE_LINK/VideoTutorials/"
private const val HOW_TO_USE_BASE_THUMBNAIL_LINK: String =
    "$HOW_TO_USE_BASE_LINK/VideoTutorials/Thumbnails/"

private const val VIDEO_FORMAT: String = ".m4v"
private const val IMAGE_FORMAT: String = ".jpg"

class HowToUseRedyViewModel() : BaseViewModel<HowToUseRedyNavigator>() {
    /**
     * This is read once, when the view model is created, so a later language change does not alter
     * the links.
     */
    private val lagTag: String = RedyLocate.getLocate().language.uppercase()

    // Puts the general header item first, then fills in the video and thumbnail links of each tutorial
    fun buildItems(items: MutableList<HowToUseRedyItem>): MutableList<HowToUseRedyItem> {
        // Inserting at 0 moves the caller's items to indexes 1 to 3; a list with fewer than three
        // items makes the lines below throw IndexOutOfBoundsException.
        items.add(0, initItemHeader())
        items[1].description =
            buildLink(HOW_TO_USE_BASE_VIDEO_LINK, "Programacoes", lagTag, VIDEO_FORMAT)
        items[2].description =
            buildLink(HOW_TO_USE_BASE_VIDEO_LINK, "AC", lagTag, VIDEO_FORMAT)
        items[3].description =
            buildLink(HOW_TO_USE_BASE_VIDEO_LINK, "CLP", lagTag, VIDEO_FORMAT)

        items[1].imageUrl = buildLink(
            HOW_TO_USE_BASE_THUMBNAIL_LINK,
            "Programacoes",
            lagTag,
            IMAGE_FORMAT
        )
        items[2].imageUrl = buildLink(HOW_TO_USE_BASE_THUMBNAIL_LINK, "AC", lagTag, IMAGE_FORMAT)
        items[3].imageUrl = buildLink(HOW_TO_USE_BASE_THUMBNAIL_LINK, "CLP", lagTag, IMAGE_FORMAT)

        return items
    }

    private fun initItemHeader(): HowToUseRedyItem {
        // The header uses the General topic and HORIZONTAL orientation, while the topic items use
        // VERTICAL.
        return HowToUseRedyItem(buildGeralVideoLink(), buildGeralImageLink(), LinearLayoutManager.HORIZONTAL)
    }

    private fun buildGeralVideoLink(): String {
        return buildLink(HOW_TO_USE_BASE_VIDEO_LINK, "General", lagTag, VIDEO_FORMAT)
    }

    private fun buildGeralImageLink(): String {
        return buildLink(
            HOW_TO_USE_BASE_THUMBNAIL_LINK,
            "General",
            lagTag,
            IMAGE_FORMAT
        )
    }

    private fun buildLink(base: String, topic: String, lang: String, format: String): String {
        // Example: with language PT, the AC video becomes HOW_TO_USE_BASE_VIDEO_LINK followed by
        // AC_PT.m4v. No separator is added between base and topic, so each base ends with a slash.
        return String.format("%s%s_%s%s", base, topic, lang, format)
    }

    fun onBack() {
        getNavigator().onBack()
    }
}
