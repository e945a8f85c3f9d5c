/*
 * A base dashboard fragment that shows a collapsible grid of routine shortcuts and two loading
 * indicators, one for production and one for consumption, each with an info icon and a retry view.
 * onViewCreated wires the toggle and buttons, builds the grid, resizes the activity's pager,
 * starts a 15-second push-connection check and asks DashboardActivity to refresh routines, which
 * arrive later through updateRoutines. Taps on the indicators come through onClick and open an
 * info dialog or call reloadIot, which restarts the loading state and the timer. Every path casts
 * the host to DashboardActivity.
 */
package pt.edp.redy.view.dashboard.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blissapplications.android.views.ButtonPlus
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.edpc.redy.R.id as Id
import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.ui.views.TextPlusWarningLoading
import pt.edp.redy.utils.extensions.getContactsBasedOnServiceProvider
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.dashboard.DashboardActivity
import pt.edp.redy.view.dashboard.routines.BaseLabelsCellListener
import pt.edp.redy.view.dashboard.routines.RoutineFastAccessAdapter
import pt.edp.redy.view.routines.RoutinesActivity
import pt.edp.redy.view.routines.newroutine.NewRoutineActivity

abstract class  BaseCellLabelsFragment : Fragment(), View.OnClickListener, BaseLabelsCellListener {

    /**
     * Set in initList, so updateRoutines and onRoutineExecuted throw
     * UninitializedPropertyAccessException if called before onViewCreated.
     */
    private lateinit var adapter: RoutineFastAccessAdapter
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Starts false, so the first toggle tap shows the panel and turns the arrow to 180 degrees.
     */
    private var isRoutinesShowing = false
    private var viewPager : ViewPager?  = null
    var mRetryConsumptionButton : View? = null
    var mRetryProductionButton: View? = null
    /**
     * Every reloadCounter call shares this handler, so onDestroyView can cancel all pending checks
     * at once.
     */
    private val reloadHandler = Handler(Looper.getMainLooper())

    /**
     * Created on first use and shared by subclasses, onClick, reloadIot and shouldShowRetry.
     */
    protected val textPlusWarningLoadingProduction by lazy { TextPlusWarningLoading() }

    protected val textPlusWarningLoadingConsumption by lazy { TextPlusWarningLoading() }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initListener and initList need requireView, which works here. refreshRoutines comes last
        // so the adapter exists before routines are handed back.
        initListener()
        initList()
        initViews()
        reloadCounter()
        (activity as DashboardActivity).refreshRoutines()

    }

    override fun onDestroyView() {
        // Passing null drops every pending callback, so shouldShowRetry never runs against a
        // destroyed view.
        reloadHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    // After 15 seconds, offers a retry if push registration is missing or invalid
    private fun reloadCounter(){
        // reloadHandler runs on the main looper, so the check runs on the main thread 15000 ms
        // later.
        val handler = reloadHandler
        // Earlier posts are not removed, so two retries within 15 seconds queue two checks.
        handler.postDelayed({
            shouldShowRetry()

        }, 15000)
    }

    private fun initViews() {
        // Looked up in the activity's layout, not this fragment's. The cast below requires that
        // pager to exist and to have margin layout params.
        viewPager = (activity as DashboardActivity).findViewById(R.id.viewPager)

        val density = resources.displayMetrics.density
        val layoutParams = viewPager?.layoutParams as ViewGroup.MarginLayoutParams
        // Converts dp to pixels: at density 2.0, height is 840 px and bottom margin 74 px.
        layoutParams.height = (420 * density).toInt()
        layoutParams.bottomMargin = (37 * density).toInt()
    }

    private fun initListener() {
        requireView().findViewById<ProgressBar>(Id.pb_routines)!!.goneIt()

        requireView().findViewById<ButtonPlus>(Id.btn_routines_see_all)!!
                .setOnClickListener { goRoutines() }
        requireView().findViewById<ImageButton>(Id.ib_show_routine)!!.setOnClickListener {

            // When showing, hides the panel and turns the arrow back to 0 over 500 ms; otherwise
            // shows it and turns the arrow to 180. The flag flips after either branch.
            if (isRoutinesShowing) {
                requireView().findViewById<View>(Id.layout_routines_fast_access)!!.goneIt()
                requireView().findViewById<ImageButton>(Id.ib_show_routine)!!.animate().rotation(0f).setDuration(
                        500L).start()
            } else {
                requireView().findViewById<View>(Id.layout_routines_fast_access)!!.showIt()
                requireView().findViewById<ImageButton>(Id.ib_show_routine)!!.animate().rotation(180f).setDuration(
                        500L).start()
            }
            isRoutinesShowing = !isRoutinesShowing
        }
    }

    override fun viewVisibility(visible: Int) {
            val button = view?.findViewById<ImageButton>(Id.ib_show_routine)

            // Skips the change when the view is gone, the fragment is hidden or it is detached.
            if( button != null && isVisible && !isDetached) {
                button.visibility = visible
            }

    }



    /**
     * Null data leaves the toggle as it is; without a device the toggle is hidden, otherwise
     * shown.
     */
    override fun updateLabels(data: DashboardDataModel?){
        data?.let {
            if (!data.hasDevice()) {
                viewVisibility(View.GONE)
            } else if (data.shouldShowNoBox()) {
                viewVisibility(View.VISIBLE)
            } else {
                viewVisibility(View.VISIBLE)
            }
        }
    }

    override fun updateRoutines(data: List<Routine>) {
            // Replaces the adapter's list, then swaps the progress bar for the grid.
            adapter.setRoutines(data)
            requireView().findViewById<ProgressBar>(Id.pb_routines)!!.goneIt()
            requireView().findViewById<RecyclerView>(Id.rv_routines)!!.showIt()

    }




    override fun onRoutineExecuted(routine: Routine, success: Boolean) {
        adapter.onRoutineExecuted(routine, success)
    }

    override fun refreshData(data: DashboardDataModel?) = updateLabels(data)

    /**
     * True only between view creation and view destruction.
     */
    override fun isReady(): Boolean = view != null

    private fun goRoutines() {
        startActivity(RoutinesActivity.getIntent(activity as DashboardActivity, true))
    }

    private fun goNewRoutine() {
        startActivity(NewRoutineActivity.getIntent(activity as DashboardActivity))
    }

    private fun executeRoutine(routine: Routine) {
        (activity as DashboardActivity).executeRoutine(routine)
    }


    private fun initList() {
        adapter = RoutineFastAccessAdapter()
        adapter.setOnRoutineClickListener { routine ->
            executeRoutine(routine)
        }
        adapter.setOnAddRoutineClickListener { goNewRoutine() }
        // Four shortcuts per row.
        layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(Id.rv_routines)!!.apply {
            layoutManager = this@BaseCellLabelsFragment.layoutManager
            adapter = this@BaseCellLabelsFragment.adapter
            // The grid does not scroll on its own, so it moves with the enclosing scroll view.
            isNestedScrollingEnabled = false
        }

    }

    /**
     * Overload taking a string resource id, used only when hosted by DashboardActivity.
     */
    private fun showWarningInfo(message: Int = R.string.error_has_ocurred) {
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).showMessageDialogByResId(R.string.app_name, message)
        }
    }

    /**
     * Overload taking ready text; the dialog title is the app name.
     */
    private fun showWarningInfo(message: String = getString(R.string.error_has_ocurred)) {
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).showMessageDialogWithTitleResId(R.string.app_name, message)
        }
    }

    /**
     * Does not fetch data itself: it puts both indicators back into loading and restarts the
     * 15-second check.
     */
    private fun reloadIot() {
        if (activity is DashboardActivity) {
            textPlusWarningLoadingProduction.showLoading()
            textPlusWarningLoadingConsumption.showLoading()
            reloadCounter()
        }
    }


    override fun onClick(v: View?) {
        // A null view throws here. Ids are checked in order: the consumption and production info
        // icons, then the two retry views. Either retry view triggers the same reload.
        val id = v!!.id

        if(textPlusWarningLoadingConsumption.getInfoIcon()!=null &&  id == textPlusWarningLoadingConsumption.getInfoIcon()!!.id){
            showWarningInfo(getContactsBasedOnServiceProvider(getString(R.string.error_dashboard_consumption)))
        } else if (textPlusWarningLoadingProduction.getInfoIcon()!=null && id == textPlusWarningLoadingProduction.getInfoIcon()!!.id) {
            showWarningInfo(getContactsBasedOnServiceProvider(getString(R.string.error_dashboard_production)))
        } else if (textPlusWarningLoadingConsumption.getRetryView()!=null && id == textPlusWarningLoadingConsumption.getRetryView()!!.id) {
            reloadIot()
        } else if (textPlusWarningLoadingProduction.getRetryView()!=null && id == textPlusWarningLoadingProduction.getRetryView()!!.id) {
            reloadIot()
        }
    }

    private fun shouldShowRetry(){
        // Retry views appear only when the push service reports no connection; otherwise both
        // indicators keep their current state.
        if(!EdpRedyApplication.getPushService().isConnected()){
            textPlusWarningLoadingConsumption.showRetry()
            textPlusWarningLoadingProduction.showRetry()
        }
    }

}
