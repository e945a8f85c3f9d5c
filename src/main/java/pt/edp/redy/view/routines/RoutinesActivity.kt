/*
 * Shows the user's routines in a list inside a screen with a side menu and a toolbar. Data comes
 * from the injected RoutinesViewModel, which reports back through the RoutinesNavigator methods:
 * showing routines, reporting the result of an execution, and switching the offline box on or off.
 * onCreate wires up the offline text, the toolbar plus icon, the RecyclerView with its adapter and
 * drag helper, and the try-again button. Each onResume, swipe refresh, try-again tap and drag
 * reorder hands work back to the view model.
 */
package pt.edp.redy.view.routines

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blissapplications.android.views.ButtonPlus
import com.blissapplications.android.views.TextViewPlus
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.edpc.redy.R
import pt.edp.edpc.redy.R.id.box_offline_message
import pt.edp.edpc.redy.R.id.box_offline_message_textView
import pt.edp.edpc.redy.R.id.ll_routines_no_items
import pt.edp.edpc.redy.R.id.pb_routines
import pt.edp.edpc.redy.R.id.rv_routines
import pt.edp.edpc.redy.R.id.try_again_button
import pt.edp.redy.databinding.ActivityRoutinesBinding
import pt.edp.redy.utils.extensions.getContactsBasedOnServiceProvider
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.hideIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.menu.BaseMenuActivity
import pt.edp.redy.view.routines.newroutine.NewRoutineActivity
import pt.edp.redy.view.utils.DeviceProblemActivity
import pt.edp.redy.view.utils.draganddrop.DragAndDropCallback
import pt.edp.redy.view.widget.menu.RedyMenu
import pt.edp.redy.view.widget.toolbar.RedyToolbar

class RoutinesActivity : BaseMenuActivity<ActivityRoutinesBinding, RoutinesViewModel>(),
    SwipeRefreshLayout.OnRefreshListener,
    OnDragAndDropListener, RoutinesNavigator, RedyToolbar.ToolbarListener {

    companion object {
        /**
         * Built from the class's simple name, so the key is
         * "RoutinesActivity.Intent.Param.From.Dashboard". getIntent writes it and
         * openFromDashboard reads it.
         */
        private val ROUTINES_ACTIVITY_INTENT_PARAM_FROM_DASHBOARD =
            RoutinesActivity::class.java.simpleName + ".Intent.Param.From.Dashboard"

        /**
         * fromDashboard is nullable. A null stored here reads back as false in openFromDashboard,
         * the same as an absent extra.
         */
        fun getIntent(activity: Activity, fromDashboard: Boolean? = false): Intent =
            Intent(activity, RoutinesActivity::class.java).apply {
                putExtra(ROUTINES_ACTIVITY_INTENT_PARAM_FROM_DASHBOARD, fromDashboard)
            }

        fun openFromDashboard(intent: Intent): Boolean =
            intent.getBooleanExtra(ROUTINES_ACTIVITY_INTENT_PARAM_FROM_DASHBOARD, false)
    }

    // data binding variable id of the layout
    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.activity_routines

    override fun getViewModel(): RoutinesViewModel = viewModel

    /**
     * Filled in by AndroidInjection.inject at the start of onCreate, before any use of
     * getViewModel.
     */
    @Inject
    internal lateinit var viewModel: RoutinesViewModel
    /**
     * Assigned near the end of configureList. The onExpand lambda reads it only when an item
     * expands, which is after setup has finished.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var routinesAdapter: RoutinesAdapter

    override fun getAnalyticsScreenName(): String {
        // A launch built with getIntent(activity, true) reports "Routines - Atalho". Every other
        // launch, including a missing extra, reports "Routines - Menu".
        return if (Companion.openFromDashboard(intent)) {
            "Routines - Atalho"
        } else {
            "Routines - Menu"
        }
    }

    override fun getRedyMenu(): RedyMenu = viewDataBinding.redyMenu
    override fun getRedyToolbar(): RedyToolbar = viewDataBinding.toolbar
    override fun getMenuViewId(): Int = R.id.goto_routines

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so viewModel is set when the base class sets up its
        // binding and view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The safe call skips the text when the offline box has no such view.
        findViewById<TextViewPlus>(box_offline_message_textView)?.let {
            it.text = getContactsBasedOnServiceProvider(getString(R.string.box_offline_text))
        }
        configureToolbar()
        configureList()
        tryAgainListener()
    }

    override fun onResume() {
        super.onResume()
        applyDefaultSubtitle()
        // The spinner is hidden again by showRoutines, or by boxOffLine when the box is offline.
        findViewById<ProgressBar>(pb_routines).showIt()
        viewModel.loadRoutines()
    }

    override fun onSupportOption() {
        startActivity(NewRoutineActivity.getIntent(this))
    }

    override fun onRefresh() {
        viewModel.refreshRoutines()
        // The empty-state view is hidden during a refresh. showRoutines shows it again if the new
        // list is still empty.
        findViewById<LinearLayout>(ll_routines_no_items).hideIt()
    }

    override fun onDragAndDrop(newArray: List<Routine>) {
        viewModel.updateRoutinesOrder(newArray)
    }

    override fun showRoutines(routines: List<Routine>) {
        findViewById<ProgressBar>(pb_routines).hideIt()
        // The empty check below tests the list just received, not whatever the adapter already
        // holds.
        routinesAdapter.addAll(routines)
        if (routines.isEmpty()) findViewById<LinearLayout>(ll_routines_no_items).showIt()
        else findViewById<LinearLayout>(ll_routines_no_items).goneIt()

    }

    override fun onRoutineExecuted(routine: Routine, success: Boolean) {
        routinesAdapter.onRoutineExecuted(routine, success)
        // The adapter is told about both outcomes. The error dialog appears only when success is
        // false.
        if (!success) showErrorDialog(
            getString(R.string.error_has_ocurred),
            getString(R.string.routines_list_could_not_be_execute)
        )
    }

    override fun boxOnline() {
        viewDataBinding.root.findViewById<LinearLayout>(box_offline_message).goneIt()
        // Restores the plus icon and the listener, undoing setTitleResource(0) from boxOffLine.
        configureToolbar()
    }

    override fun boxOffLine() {
        viewDataBinding.root.findViewById<LinearLayout>(box_offline_message).showIt()
        viewDataBinding.root.findViewById<ProgressBar>(pb_routines).goneIt()
        // no toolbar icon while the box is offline
        getRedyToolbar().setTitleResource(0)
    }

    override fun showGetDevicesError() {
        DeviceProblemActivity.start(this)
    }

    private fun tryAgainListener() {
        viewDataBinding.root.findViewById<ButtonPlus>(try_again_button).setOnClickListener {
            viewDataBinding.root.findViewById<LinearLayout>(box_offline_message).goneIt()
            // Repeats the onResume loading steps after hiding the offline box.
            findViewById<ProgressBar>(pb_routines).showIt()
            viewModel.loadRoutines()
        }
    }

    private fun configureList() {
        findViewById<RecyclerView>(rv_routines).addItemDecoration(
            DividerItemDecoration(
                findViewById<RecyclerView>(rv_routines).context,
                DividerItemDecoration.VERTICAL
            )
        )
        routinesAdapter = RoutinesAdapter()
        val callback = DragAndDropCallback(routinesAdapter, true, false)
        val touchHelper = ItemTouchHelper(callback)
        // Fires when the adapter expands an item; its position is scrolled into view.
        routinesAdapter.onExpand = { _, _, position ->
            // keep the expanded item in view, 20 px from the top
            linearLayoutManager.scrollToPositionWithOffset(position, 20)
        }
        // The routine handed back by the adapter opens NewRoutineActivity for that routine.
        routinesAdapter.onItemClickActivate = {
            startActivity(NewRoutineActivity.getIntent(this, it))
        }
        // This callback executes the routine, and the result comes back through onRoutineExecuted.
        routinesAdapter.onItemClickEdit = {
            viewModel.executeRoutine(it)
        }
        // Reordered lists arrive in onDragAndDrop, which saves the new order through the view
        // model.
        routinesAdapter.onDragListener = this
        linearLayoutManager = LinearLayoutManager(this)
        // Turning off change animations makes item updates, such as an execution result, redraw in
        // place without a cross-fade.
        findViewById<RecyclerView>(rv_routines).apply {
            layoutManager = linearLayoutManager
            adapter = routinesAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Without this attachment the callback above is never used, and rows cannot be dragged.
        touchHelper.attachToRecyclerView(findViewById(rv_routines))
    }

    private fun configureToolbar() {
        // Tapping this icon reaches onSupportOption, which opens NewRoutineActivity with no
        // routine.
        getRedyToolbar().setTitleResource(R.drawable.ic_plus)
        getRedyToolbar().setListener(this)
    }

}
