/*
 * Base view model for one kind of victory list: a subclass supplies only the message type. The
 * screen must pass in both use cases through the setters before it loads anything. loadVictories
 * fetches the first page and stores the returned cursor. loadNextPage reuses that cursor until a
 * page comes back without one. Row actions send a one-field JSON update for the victory's msgId
 * and change the view only after the server reports success.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.com.calrozo.redydata.models.aws.redyvictories.RedyVictoryList
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictoryList
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyVictory
import pt.edp.redy.view.base.BaseViewModel

/**
 * Loads one kind of victories (getMessageType) page by page through the cursor, leaving out those
 * the user hid (isVisible false), and marks, hides and shares them for the list rows.
 */
abstract class VictoriesViewModel : BaseViewModel<VictoriesNavigator>(), ListItemVictoryActionHandler {

    /**
     * lateinit: a load or update run before the matching setter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var markAsReadUseCase: UseCaseUpdateRedyVictory
    private lateinit var getRedyVictoryList: UseCaseGetRedyVictoryList
    /**
     * Paging token from the last response; it is null before the first load and after the last
     * page.
     */
    private var cursor: String? = null

    abstract fun getMessageType(): String

    fun setLifecycleOwner(owner: LifecycleOwner) {
        observeLifecycle(owner)
    }

    fun setMarkAsReadUseCase(useCase: UseCaseUpdateRedyVictory) {
        markAsReadUseCase = useCase
    }

    fun setRedyVictoryListUseCase(useCase: UseCaseGetRedyVictoryList) {
        getRedyVictoryList = useCase
    }

    private fun country() = EdpRedyApplication.getRedyAccountManagerInstance().country

    fun loadVictories(showProgress: Boolean) {
        navigator.showProgressBar(showProgress)
        // The request nests country, then message type, then page size as text and a null cursor
        // for the first page. For example, a page size of 20 gives (country, (type, ("20",
        // null))).
        executeSilently(getRedyVictoryList, Pair(country(), Pair<String?, Pair<String?, String?>>(getMessageType(),
                Pair(navigator.getPagingConfig().pageSize.toString(), null))), Consumer { result ->
            cursor = result.cursor
            // The first page replaces the adapter list through addData, while later pages are
            // appended through swapData.
            navigator.addData(visible(result))
            navigator.showOrHideEmptyView()
            navigator.stopRefreshing()
        })
    }

    /**
     * Does nothing once the last page (no cursor) has been loaded.
     */
    fun loadNextPage() {
        // A null cursor stops here, either because nothing has loaded yet or because the last page
        // has been reached.
        val next = cursor ?: return
        executeSilently(getRedyVictoryList, Pair(country(), Pair<String?, Pair<String?, String?>>(getMessageType(),
                Pair(navigator.getPagingConfig().pageSize.toString(), next))), Consumer { result ->
            cursor = result.cursor
            navigator.swapData(visible(result))
            navigator.stopRefreshing()
        })
    }

    /**
     * Only an explicit isVisible false drops a victory, so null and true both keep it; a null list
     * gives an empty page.
     */
    private fun visible(page: RedyVictoryList) = (page.redyVictories ?: listOf()).filter { it.isVisible != false }

    fun addVictory(victory: RedyVictory) {
        // Passes false as the first argument, whereas a successful delete passes true.
        navigator.onVictoryChanged(false, victory)
    }

    private fun update(victory: RedyVictory, field: String, value: Boolean, onSuccess: Runnable) {
        val body = JsonObject()
        body.addProperty(field, value)
        // The server's boolean reply decides the outcome: on false nothing changes locally.
        executeSilently(markAsReadUseCase, Pair(country(), Pair(victory.msgId, body)), Consumer { updated ->
            if (updated) onSuccess.run()
        })
    }

    override fun pressedDeleteVictory(victory: RedyVictory) {
        // Deleting only hides the victory on the server, which is why the loads filter out
        // isVisible false.
        update(victory, "isVisible", false, Runnable { navigator.onVictoryChanged(true, victory) })
    }

    override fun pressedVictory(victory: RedyVictory, onSuccess: Runnable) {
        update(victory, "isRead", true, Runnable {
            // Also updates the local object, so the adapter's isRead check ignores further taps on
            // this row.
            victory.isRead = true
            onSuccess.run()
        })
    }

    override fun pressedVictory(victory: RedyVictory, position: Int) {
        // This position-based overload marks the victory read without any follow-up on the view.
        pressedVictory(victory, Runnable { })
    }

    override fun pressedShareVictory(victory: RedyVictory) {
        navigator.onShareVictory(victory)
    }
}
