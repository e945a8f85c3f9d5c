/*
 * Backs the tips menu screen. On each resume it fetches the victory list for the account's country
 * through the injected use case, keeps the list, and tells the navigator whether victories and
 * neighbours should be shown. The click handlers only forward card and image taps to navigator
 * screens. The use case has to be set through setUseCaseGetRedyVictoryList before the first
 * onResume.
 */
package pt.edp.redy.view.efficiency

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictoryList
import pt.edp.redy.view.base.menu.BaseMenuViewModel
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class TipsMenuViewModel : BaseMenuViewModel<TipsMenuNavigator>() {

    /**
     * This is lateinit, so calling loadVictoriesList before the setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getVictoriesUseCase: UseCaseGetRedyVictoryList
    private var myCompositeDisposable: CompositeDisposable? = null
    private var year: Int = 0
    private var month: Int = 0

    //Victories
    val hasVictories = ObservableBoolean(false)
    /**
     * This holds the last fetched list. It becomes an empty list, never null, when the response
     * carries none.
     */
    var victoriesList: List<RedyVictory> = ArrayList()

    //Neighbours
    private var listOfTries: MutableList<RedyNeighbours> = ArrayList()
    /**
     * Its value is passed as the second argument of showVictories on every load.
     */
    private var shouldShowNeighbours = AtomicBoolean()


    private val calendar = Calendar.getInstance()

    /*
    * View Model Calls
    */
    public override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The flag is reset here, so a recreated model starts with neighbours hidden.
        shouldShowNeighbours.set(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The list is reloaded on every resume, so returning to the screen refreshes it.
        loadVictoriesList()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        myCompositeDisposable?.takeUnless { it.isDisposed }?.dispose()
        super.onDestroy(owner)
    }

    private fun loadVictoriesList(): Unit {
        val country = EdpRedyApplication.getRedyAccountManagerInstance().getCountry()

        // The parameters are nested pairs, with the country first. The result arrives in the
        // Consumer.
        execute(getVictoriesUseCase, Pair(country, Pair(null, Pair("100", null))), Consumer { entry ->
            victoriesList = entry.redyVictories ?: ArrayList()
            // Elvis binds tighter than the or, so this is true when the list is non-empty or a
            // cursor exists. For example, an empty list with a non-null cursor still yields true.
            navigator.showVictories(entry.redyVictories?.isNotEmpty() ?: false || entry.cursor != null, shouldShowNeighbours.get())

        })

    }

    /*
        Generator
     */
    fun setUseCaseGetRedyVictoryList(useCaseGetRedyVictoryList: UseCaseGetRedyVictoryList): Unit {
        getVictoriesUseCase = useCaseGetRedyVictoryList
    }

    /*
        Full Screens
    */
    fun onNeighbourInfoPressed() {
        navigator.showNeighbourInfo()
    }

    fun onTipsInfoPressed() {
        navigator.showTipsInfo()
    }

    fun onTipsOptionPressed() {
        navigator.showTipsOptions()
    }

    fun onAchievementsInfoPressed() {
        navigator.showAchievementsInfo()
    }

    fun onAchievementsOptionPressed() {
        navigator.showAchievementsOptions()
    }

    fun onSavingsInfoPressed() {
        navigator.showSavingsInfo()
    }

    fun openNeighbours() {
        navigator.openNeighbours()
    }

    // Click handlers of the layout's cards (tips, achievements, neighbours) and their info images.
    fun onCardOneClick() = onTipsOptionPressed()

    fun onCardTwoClick() = onAchievementsOptionPressed()

    fun onCardThreeClick() = openNeighbours()

    fun onImageOneClick() = onTipsInfoPressed()

    fun onImageTwoClick() = onAchievementsInfoPressed()

    fun onImageThreeClick() = onNeighbourInfoPressed()

    /*
    * Parsers
     */
    private fun formatMonth(i: Int): String {
        // Zero-pads to two digits: 3 gives "03", and 12 stays "12".
        return String.format("%02d", i)
    }

}
