/*
 * Base dashboard fragment that sets up a routines fast-access grid, a button that opens or closes
 * it, and a delayed retry check for the consumption and production counters. onViewCreated wires
 * the click listeners, builds the grid, stretches the host pager, arms a 15-second check and asks
 * the host to refresh routines, which come back through updateRoutines. The host must be a
 * DashboardActivity, because most steps cast to it without checking. If the push service is not
 * connected when the check fires, both counters show retry buttons. A retry tap reloads both
 * counters and arms the check again, and onDestroyView cancels any check still waiting.
 */
package pt.edp.redy.fragment.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blissapplications.android.views.ButtonPlus
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.ui.views.TextPlusWarningLoading
import pt.edp.redy.utils.extensions.getContactsBasedOnServiceProvider
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.hideIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.dashboard.DashboardActivity
import pt.edp.redy.view.dashboard.routines.BaseLabelsCellListener
import pt.edp.redy.view.dashboard.routines.RoutineFastAccessAdapter
import pt.edp.redy.view.routines.RoutinesActivity
import pt.edp.redy.view.routines.newroutine.NewRoutineActivity

abstract class BaseFlowDashboardFragment : Fragment(), View.OnClickListener, BaseLabelsCellListener {

    private var viewPager: ViewPager? = null
    private var activitySwitch: LinearLayout? = null
    /**
     * Starts false, so the first tap on the show-routines button opens the panel and turns the
     * button to 180 degrees.
     */
    private var isRoutinesShowing: Boolean = false

    /**
     * Each is created on first use and then reused, so onClick compares against the same icon and
     * retry views that showRetry and reload act on.
     */
    protected val textPlusWarningLoadingProduction: TextPlusWarningLoading by lazy { TextPlusWarningLoading() }
    protected val textPlusWarningLoadingConsumption: TextPlusWarningLoading by lazy { TextPlusWarningLoading() }

    private lateinit var adapter: RoutineFastAccessAdapter
    private lateinit var layoutManager: GridLayoutManager

    protected var fragmentView: View? = null
    val analyticsScreenName: String get() = "Entrada - Fluxo"

    var mRetryConsumptionButton: View? = null
    var mRetryProductionButton: View? = null

    /**
     * Bound to the main looper so retryCheck runs on the UI thread, where it can change the
     * counter views.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    private val retryCheck = Runnable { shouldShowRetry() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter is only set in initList, so refreshRoutines comes last; a
        // call into updateRoutines before that would touch an uninitialised lateinit adapter.
        initListener()
        initList()
        initViews()
        reloadIot()
        (activity as DashboardActivity).refreshRoutines()
    }

    private fun reloadIot() {
        // Every call queues one more run of the same Runnable, 15,000 ms from now; postDelayed
        // does not replace a run that is already queued.
        retryHandler.postDelayed(retryCheck, 15_000L)
    }

    override fun onDestroyView() {
        // Drops queued checks so shouldShowRetry cannot run after the view is gone.
        retryHandler.removeCallbacks(retryCheck)
        super.onDestroyView()
    }

    override fun updateRoutines(data: List<Routine>) {
        adapter.setRoutines(data)
        // Swaps the spinner for the list once routines arrive; requireView throws if this runs
        // when there is no view.
        requireView().findViewById<ProgressBar>(R.id.pb_routines)!!.goneIt()
        requireView().findViewById<RecyclerView>(R.id.rv_routines)!!.showIt()
    }

    override fun updateLabels(data: DashboardDataModel?) {
        // A null model leaves the button as it is; a model with a device shows the routines
        // button, and one without hides it.
        when {
            data == null -> Unit
            data.hasDevice() -> when {
                data.shouldShowNoBox() -> viewVisibility(View.VISIBLE)
                else -> viewVisibility(View.VISIBLE)
            }
            else -> viewVisibility(View.GONE)
        }
    }

    override fun viewVisibility(visible: Int) {
        val showRoutinesButton = view?.findViewById<ImageButton>(R.id.ib_show_routine)
        // Calls that come in while there is no view or the fragment is not attached are ignored.
        if (showRoutinesButton != null && isAdded() && !isDetached()) {
            showRoutinesButton.visibility = visible
        }
    }

    override fun onRoutineExecuted(routine: Routine, success: Boolean) {
        adapter.onRoutineExecuted(routine, success)
    }

    /** The flow tab draws its live values in updateBatteryData. */
    override fun refreshData(data: DashboardDataModel?) {
        // Labels are updated first, then the subclass's updateBatteryData gets the same model,
        // which may be null.
        updateLabels(data)
        updateBatteryData(data)
    }

    override fun isReady(): Boolean = view != null

    private fun initViews() {
        viewPager = (activity as DashboardActivity).findViewById(R.id.viewPager)
        // Needs the host layout to contain the pager with margin layout params; a missing pager
        // gives null, and the non-null cast throws.
        val layoutParams = viewPager?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomMargin = 0
        }
    }

    private fun goRoutines() {
        startActivity(RoutinesActivity.getIntent((activity as DashboardActivity), true))
    }

    private fun goNewRoutine() {
        startActivity(NewRoutineActivity.getIntent((activity as DashboardActivity)))
    }

    private fun executeRoutine(routine: Routine) {
        (activity as DashboardActivity).executeRoutine(routine)
    }

    private fun initList() {
        activitySwitch = (activity as DashboardActivity).findViewById(R.id.activity_switch)
        adapter = RoutineFastAccessAdapter()
        adapter.setOnRoutineClickListener {
            executeRoutine(it)
        }
        adapter.setOnAddRoutineClickListener {
            goNewRoutine()
        }
        // Four routine cells per row; nested scrolling is off so the grid scrolls with its parent
        // instead of on its own.
        layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.rv_routines)!!.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_routines)!!.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_routines)!!.isNestedScrollingEnabled = false
    }

    private fun initListener() {
        requireView().findViewById<ProgressBar>(R.id.pb_routines)!!.goneIt()
        requireView().findViewById<ButtonPlus>(R.id.btn_routines_see_all)!!.setOnClickListener {
            goRoutines()
        }
        requireView().findViewById<ImageButton>(R.id.ib_show_routine)!!.setOnClickListener {
            // Closing hides the panel, shows the activity switch if the host permits, and turns
            // the button back to 0 degrees over 500 ms.
            if (isRoutinesShowing) {
                requireView().findViewById<View>(R.id.layout_routines_fast_access)!!.goneIt()
                if (canHandlerCellsAndFlows()) {
                    activitySwitch?.showIt()
                }
                requireView().findViewById<ImageButton>(R.id.ib_show_routine)!!
                    .animate()
                    .rotation(0f)
                    .setDuration(500)
                    .start()
            } else {
                requireView().findViewById<View>(R.id.layout_routines_fast_access)!!.showIt()
                // Opening hides the switch only when it is visible right now, while closing shows
                // it whenever the host permits.
                if (canHandlerCellsAndFlows() && activitySwitch?.visibility == View.VISIBLE) {
                    activitySwitch?.hideIt()
                }
                requireView().findViewById<ImageButton>(R.id.ib_show_routine)!!
                    .animate()
                    .rotation(180f)
                    .setDuration(500)
                    .start()
            }
            // Flipped after the views change, so the next tap takes the other branch.
            isRoutinesShowing = !isRoutinesShowing
        }
    }

    open fun SetDataViewsVisibility(visibility: Int) {
        fragmentView!!.visibility = visibility
    }

    /**
     * Any host that is not a DashboardActivity counts as permitting, so the switch is shown and
     * hidden as usual.
     */
    private fun canHandlerCellsAndFlows(): Boolean =
        if (activity is DashboardActivity) (activity as DashboardActivity).canHandlerFlowsAndCells() else true

    private fun showWarningInfo(message: Int = R.string.error_has_ocurred) {
        (activity as? DashboardActivity)?.showMessageDialogByResId(
            R.string.app_name,
            message
        )
    }

    private fun showWarningInfo(message: String = getString(R.string.error_has_ocurred)) {
        (activity as? DashboardActivity)?.showMessageDialogWithTitleResId(
            R.string.app_name,
            message
        )
    }

    private fun reloadCounter() {
        // Reloads and re-arms only under a dashboard host; a retry tap queues a fresh check 15
        // seconds later.
        if (activity is DashboardActivity) {
            textPlusWarningLoadingProduction.reload()
            textPlusWarningLoadingConsumption.reload()
            reloadIot()
        }
    }

    override fun onClick(v: View?) {
        // v must not be null. A tap on a counter's icon opens a dialog with the error text, which
        // getContactsBasedOnServiceProvider builds from the given string; a tap on either retry
        // view reloads both counters.
        val idViewClicked = v!!.id
        when {
            idViewClicked == textPlusWarningLoadingConsumption.iconView?.id -> {
                val toastText = getString(R.string.error_dashboard_consumption)
                showWarningInfo(getContactsBasedOnServiceProvider(toastText))
            }

            idViewClicked == textPlusWarningLoadingProduction.iconView?.id -> {
                val toastText = getString(R.string.error_dashboard_production)
                showWarningInfo(getContactsBasedOnServiceProvider(toastText))
            }

            idViewClicked == textPlusWarningLoadingConsumption.retryView?.id ||
                    idViewClicked == textPlusWarningLoadingProduction.retryView?.id -> reloadCounter()
        }
    }

    /**
     * Nothing changes only when the push service is both subscribed and registered. Otherwise both
     * counters show their retry buttons.
     */
    private fun shouldShowRetry() {
        // Runs 15 seconds after each reloadIot call; once the retry buttons are showing, only a
        // retry tap queues another check.
        if (EdpRedyApplication.getPushService().isConnected()
        ) {
            // do nothing
        } else {
            textPlusWarningLoadingConsumption.showRetry()
            textPlusWarningLoadingProduction.showRetry()
        }
    }
}
