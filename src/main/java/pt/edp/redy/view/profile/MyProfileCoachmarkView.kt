/*
 * Runs a step-by-step coachmark overlay on the profile screen. The constructor fills the hint
 * panels' texts and picks a normal or admin icon. Each call to click then shows one panel and
 * hides the others, as chosen by a click counter. When isUser is true there are two steps, profile
 * then address, and the users panel is hidden. Otherwise there are three steps: profile, users,
 * address. The click after the last step hides the whole overlay and stores a flag for the current
 * region in the storage manager.
 */
package pt.edp.redy.view.profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.showIt

class MyProfileCoachmarkView(
    val parent: FrameLayout,
    val name: String,
    addressName: String,
    addressStreet: String,
    houseUserName: String,
    private val isUser: Boolean
) {

    /**
     * The panels and icon are fetched with !!, so construction throws if the layout lacks these
     * ids. The text views below may be null and are then skipped.
     */
    private val profileCoachmark: View = parent.findViewById<View>(R.id.profile_coachmark)!!
    private val usersCoachmark: View = parent.findViewById<View>(R.id.users_coachmark)!!
    private val addressCoachmark: View = parent.findViewById<View>(R.id.address_coachmark)!!
    /**
     * Number of clicks handled so far; it selects which step the next click shows and is never
     * reset.
     */
    private var clickCounter = 0
    private val iconView: ImageView = parent.findViewById<ImageView>(R.id.icon)!!
    private val textViewUserName = parent.findViewById<TextView>(R.id.textView_title_coachmark)
    private val textViewUserType = parent.findViewById<TextView>(R.id.textView_subtitle_coachmark)
    private val textViewAddressType = parent.findViewById<TextView>(R.id.textView_title_coachmark_address)
    private val textViewAddressSubType = parent.findViewById<TextView>(R.id.textView_subtitle_coachmark_address)
    private val textViewUsersName = parent.findViewById<TextView>(R.id.textView_title_coachmark_users)
    private val textViewUsersSubType = parent.findViewById<TextView>(R.id.textView_subtitle_coachmark_users)

    init {
        textViewUserName?.text = name

        textViewAddressType?.text = addressName
        textViewAddressSubType?.text = addressStreet

        textViewUsersName?.text = houseUserName
        // The users panel subtitle always reads the user string, whatever isUser is.
        textViewUsersSubType?.text = parent.context.getString(R.string.user)

        if (isUser) {
            iconView.setImageDrawable(ContextCompat.getDrawable(parent.context, R.drawable.ic_normal))
            textViewUserType?.text = parent.context.getString(R.string.user)
        } else {
            iconView.setImageDrawable(ContextCompat.getDrawable(parent.context, R.drawable.ic_admin))
            textViewUserType?.text = parent.context.getString(R.string.admin)
        }
    }

    fun click() {
        if (isUser) {

            // When isUser is true, the users panel is hidden on every click because that step is
            // not part of this sequence.
            usersCoachmark.goneIt()

            // Example when isUser is true: the first click (counter 0) shows profile, the second
            // (1) shows address, and the third (2) falls to else and closes the overlay.
            when (clickCounter) {
                0 -> {
                    profileCoachmark.showIt()
                    addressCoachmark.goneIt()
                }
                1 -> {
                    profileCoachmark.goneIt()
                    addressCoachmark.showIt()
                }
                else -> {
                    parent.goneIt()
                    // This branch stores its flag with setEntryFlag, while the other branch uses
                    // putSwitch; both are keyed by the storage manager's current region.
                    EdpRedyApplication.getStorageManagerInstance().setEntryFlag(
                            EdpRedyApplication.getStorageManagerInstance().region, true
                    )
                }
            }
        } else {
            when (clickCounter) {
                0 -> {
                    profileCoachmark.showIt()
                    usersCoachmark.goneIt()
                    addressCoachmark.goneIt()
                }
                1 -> {
                    profileCoachmark.goneIt()
                    usersCoachmark.showIt()
                    addressCoachmark.goneIt()
                }
                2 -> {
                    profileCoachmark.goneIt()
                    usersCoachmark.goneIt()
                    addressCoachmark.showIt()
                }
                else -> {
                    parent.goneIt()
                    EdpRedyApplication.getStorageManagerInstance().putSwitch(
                            EdpRedyApplication.getStorageManagerInstance().region, true
                    )

                }
            }
        }

        // The increment runs after the step is applied, so the counter keeps rising past the last
        // step. Any later click repeats the else branch, hiding the overlay and writing the flag
        // again.
        clickCounter++

    }

}
