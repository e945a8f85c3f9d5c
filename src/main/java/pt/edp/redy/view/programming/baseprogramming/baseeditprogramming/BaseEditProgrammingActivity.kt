/*
 * Base screen for creating or editing a device's schedule rule. onCreate reads the device, the
 * rule list and an optional rule to edit from JSON intent extras into the view model, chooses new
 * or edit mode, and lets subclasses build the form. The start and end times live in two Calendars
 * that the view model supplies through showDateRange. The time-picker callbacks then update these
 * Calendars, reformat the adapter's time row and toggle its next-day label. The view model reports
 * back through the navigator methods, which show the progress overlay or an error dialog, or
 * return RESULT_OK and finish.
 */
package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.reflect.TypeToken
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import pt.com.calrozo.redydata.model.Device
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityBaseEditProgramingBinding
import pt.edp.redy.fragment.dialog.EndTimePickerFragment
import pt.edp.redy.fragment.dialog.StartTimePickerFragment
import pt.edp.redy.models.error.AccessDeniedError
import pt.edp.redy.models.error.AuthenticationError
import pt.edp.redy.models.error.ConflictError
import pt.edp.redy.models.error.ConnectionError
import pt.edp.redy.models.error.DeviceScheduleNoDateSelectedException
import pt.edp.redy.models.error.NotFoundError
import pt.edp.redy.models.error.TimeoutError
import pt.edp.redy.models.error.ValidationError
import pt.edp.redy.utils.ProgrammingRules
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.progressAnim
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.utils.toYearMonthBundle
import pt.edp.redy.view.base.BaseActivity
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.utils.RedyLocate

abstract class BaseEditProgrammingActivity : BaseMVVMActivity<ActivityBaseEditProgramingBinding, BaseEditProgrammingViewModel>(),
    StartTimePickerFragment.OnTimeSetListener, EndTimePickerFragment.OnTimeSetListener, BaseEditProgrammingNavigator,
    EditProgrammingListener {
    /**
     * Set only by showDateRange; any read before that call, such as a time-picker callback or
     * showTimerRule, throws UninitializedPropertyAccessException.
     */
    protected lateinit var startDte : Calendar
    protected lateinit var endDte : Calendar
    /**
     * True only when the intent carried RULE_PARAM; it decides whether the delete button appears
     * and which title setTitle receives.
     */
    protected var isEdit = false
    /**
     * Set from the mere presence of the SAVE_ON_EXIT_PARAM extra; the extra's value is never read
     * here.
     */
    protected var saveOnExit = false
    /**
     * Created on the first showProgress(true) and reused for every later one.
     */
    private var loadingAnim: ObjectAnimator? = null
    /**
     * 24-hour pattern, so 9:05 pm formats as 21:05.
     */
    protected var formatterTime =
        SimpleDateFormat("HH:mm", RedyLocate.locale)

    abstract fun saveConfig(view: View)
    abstract fun setTitle(isEdit: Boolean)
    abstract fun updateViewGivenSchedule()
    abstract fun setRecyclerView()

    /** Shows a timer rule's start and end times and marks its days (the on/off and standby-killer forms). */
    protected fun showTimerRule() {
        val rule = mViewModel.getRule() ?: return
        // Desired rules take precedence over reported ones, and only the first entry is shown; an
        // empty or missing list leaves the form untouched.
        val entry = (rule.rules.desired?.rules ?: rule.rules.reported.rules)?.firstOrNull() ?: return
        val activity = entry.activity
        startDte.set(Calendar.HOUR_OF_DAY, activity.start.hour)
        startDte.set(Calendar.MINUTE, activity.start.minute)
        endDte.set(Calendar.HOUR_OF_DAY, activity.end.hour)
        endDte.set(Calendar.MINUTE, activity.end.minute)
        val adapter = mViewDataBinding.recyclerView.adapter as EditProgrammingViewAdapter
        adapter.setStartTime(formatterTime.format(startDte.time))
        adapter.setEndTime(formatterTime.format(endDte.time))
        adapter.getWeekDayAdapter()?.let { weekDays ->
            for (day in activity.startRepeat.daysOfWeek) {
                // Each day value is used directly as an index into the week-day list, so a value
                // of 2 marks days[2].
                weekDays.days[day].isDismissed = true
            }
            weekDays.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_edit_programing
    }

    override fun getBindingVariable(): Int {
        return 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assigned before super.onCreate, so it is already set when the base
        // activity's onCreate runs.
        AndroidInjection.inject(this)
        mViewModel = getViewModel()
        super.onCreate(savedInstanceState)

        val intent = this.intent
        saveOnExit = intent.hasExtra("SAVE_ON_EXIT_PARAM")

        // DEVICE_PARAM must hold a Device as JSON; with the extra absent, fromJson returns null
        // and the !! throws.
        mViewModel.setModule(EdpRedyApplication.getInstance().gson.fromJson<Device>(intent.getStringExtra("DEVICE_PARAM"), object : TypeToken<Device>() {}.type)!!)
        // the rule list extra may carry the literal text "null"
        if (intent.hasExtra("RULE_LIST_PARAM") && intent.getStringExtra("RULE_LIST_PARAM") != "null") {
            mViewModel.setRuleList(EdpRedyApplication.getInstance().gson.fromJson<List<Rule>>(intent.getStringExtra("RULE_LIST_PARAM"), object : TypeToken<List<Rule>>() {}.type)!!)
        } else {
            mViewModel.setRuleList(ArrayList())
        }
        // Edit mode: the rule arrives as JSON, and updateViewGivenSchedule runs after initViews so
        // the recycler view and its adapter already exist.
        if (intent.hasExtra("RULE_PARAM")) {
            mViewDataBinding.activityName.setText(getString(R.string.edit_scheduling))
            mViewModel.setRule(EdpRedyApplication.getInstance().gson.fromJson(intent.getStringExtra("RULE_PARAM"), Rule::class.java))
            isEdit = true
            initViews()
            updateViewGivenSchedule()
        } else {
            // New mode starts from an empty rule and leaves the form at its defaults.
            mViewModel.setRule(Rule())
            mViewDataBinding.activityName.setText(getString(R.string.new_scheduling))
            initViews()
        }
    }

    override fun onResume() {
        super.onResume()
        updateSubTitle()
    }

    private fun updateSubTitle() {
        val houses = EdpRedyApplication.getStorageManagerInstance().getContractList()
        // With one contract or none, the subtitle is hidden. With two or more, it shows the
        // default house's name, or stays hidden if there is no default.
        if (houses.size > 1) {
            val contract = houses.defaultHouse()
            if (contract != null) {
                viewDataBinding.activitySubName.showIt()
                viewDataBinding.activitySubName.text = contract.name
            } else {
                viewDataBinding.activitySubName.goneIt()
            }
        } else viewDataBinding.activitySubName.goneIt()
    }

    private fun initViews() {
        setSupportActionBar(mViewDataBinding.toolbar)
        mViewDataBinding.toolbar.setContentInsetsAbsolute(0, 0)
        // Subclasses install the adapter here; the time callbacks and shouldShowTipMessage cast it
        // to EditProgrammingViewAdapter, so another adapter type fails with ClassCastException.
        setRecyclerView()
        if (isEdit) {
            mViewDataBinding.deleteWrapper.showIt()
            mViewDataBinding.deleteButton.setOnClickListener { v -> onDeleteProgramming() }
        }
        setTitle(isEdit)
        mViewDataBinding.backButton.setOnClickListener{ v -> onBackPressed()}
    }

    override fun onDeleteProgramming() {
        mViewModel.deleteSchedule()
    }

    override fun onStartTimeSet(hour: Int, minutes: Int) {
        // Only the hour and minute change; the date part stays as showDateRange set it.
        startDte.set(Calendar.HOUR_OF_DAY, hour)
        startDte.set(Calendar.MINUTE, minutes)
        (mViewDataBinding.recyclerView.adapter as EditProgrammingViewAdapter).updateStartTime(formatterTime.format(startDte.time))
        shouldShowTipMessage(startDte, endDte)
    }

    override fun onEndTimeSet(hour: Int, minutes: Int) {
        endDte.set(Calendar.HOUR_OF_DAY, hour)
        endDte.set(Calendar.MINUTE, minutes)
        (mViewDataBinding.recyclerView.adapter as EditProgrammingViewAdapter).updateEndTime(formatterTime.format(endDte.time))
        shouldShowTipMessage(startDte, endDte)
    }

    override fun shouldShowTipMessage(startDte: Calendar, endDte: Calendar) {
        val timePosition = (mViewDataBinding.recyclerView.adapter as EditProgrammingViewAdapter).getTimePosition()
        // Returns null when the time row is not laid out, for example when it is scrolled off
        // screen; the label is then left as it was.
        val holder = mViewDataBinding.recyclerView.findViewHolderForAdapterPosition(timePosition)
        if (holder is EditProgrammingViewAdapter.ViewHolder) {
            // Re-evaluated on every start or end change, using both calendars' current values.
            if (ProgrammingRules.isOnNextDay(startDte, endDte)) holder.showNextDayLabel()
            else holder.hideNextDayLabel()
        }
    }

    fun setEndTime(view: View) {
        val newFragment = EndTimePickerFragment()
        // The picker opens at the current end time; both pickers share the fragment tag
        // timePicker.
        newFragment.setArguments(toYearMonthBundle(endDte))
        newFragment.show(supportFragmentManager, "timePicker")
    }

    fun setStartTime(view: View) {
        val newFragment = StartTimePickerFragment()
        newFragment.setArguments(toYearMonthBundle(startDte))
        newFragment.show(supportFragmentManager, "timePicker")
    }

    override fun displayErrorDialog(error: Throwable?) {
        showProgrammingErrorDialog(error)
        // Hides the overlay after any error so the form can be used again.
        showProgress(false)
    }

    override fun onScheduleSuccessfully() {
        // RESULT_OK with an empty Intent tells the caller the operation succeeded; no data is
        // passed back.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // finish runs before the superclass handles up-navigation.
        finish()
        return super.onSupportNavigateUp()
    }

    override fun showProgress(flag: Boolean) {
        if(flag){
            viewDataBinding.root.findViewById<View>(R.id.loading).showIt()
            if (loadingAnim == null)
                loadingAnim = viewDataBinding.root.findViewById<View>(R.id.progress_img).progressAnim()
            // Restarts the single cached animator rather than building a new one for each save.
            loadingAnim!!.start()
        }else {
            loadingAnim?.end()
            viewDataBinding.root.findViewById<View>(R.id.loading).goneIt()
        }
    }

    override fun showSaveState(savedSucess: Boolean?) {
        // Only true shows the overlay; false and null both hide it.
        showProgress(savedSucess == true)
    }

    override fun showDateRange(startDate: Calendar, expDate: Calendar) {
        startDte = startDate
        endDte = expDate
    }

    override fun showError(error: Throwable) = displayErrorDialog(error)

    /** The view model's checks of the form (no day chosen, equal times) report here. */
    override fun onError(error: Throwable) = displayErrorDialog(error)

    /** Called once a save or delete went through: the list behind reloads. */
    override fun showLoading() = onScheduleSuccessfully()

    override fun finishView() = finish()

    override fun onScheduleError() {
        // Shows the same fixed server-error message whatever caused the failure.
        showMessageDialog(getString(R.string.invalid_programming), getString(R.string.error_server_programing))
    }

    companion object {
        /**
         * JvmField exposes requestCode to Java callers as a mutable static field.
         */
        @JvmField
        var requestCode = 109
    }

}

/**
 * The programming forms' dialog for an error of the form or the back end; the new-programming screen shows the same.
 * The error must be non-null: null falls through to the else branch and fails on the !!.
 */
fun BaseActivity<*>.showProgrammingErrorDialog(error: Throwable?) {
    // The first matching type wins. NotFoundError, ConflictError and AccessDeniedError all share
    // the generic cannot-save message. Connection, no-day, validation, timeout and authentication
    // errors each get an invalid-programming title with their own text, and any other type shows
    // the throwable's own message.
    when (error) {
        is ConnectionError -> showMessageDialog(getString(R.string.invalid_programming), getString(R.string.error_wrong_from_to))
        is DeviceScheduleNoDateSelectedException -> {
            showMessageDialog(getString(R.string.invalid_programming), getString(R.string.error_no_week_day_selected))
        }
        is NotFoundError -> {
            showMessageDialog(
                getString(R.string.error_has_ocurred),
                getString(R.string.error_cant_save)
            )
        }
        is ConflictError -> {
            showMessageDialog(
                getString(R.string.error_has_ocurred),
                getString(R.string.error_cant_save)
            )
        }
        is AccessDeniedError -> {
            showMessageDialog(
                getString(R.string.error_has_ocurred),
                getString(R.string.error_cant_save)
            )
        }
        is ValidationError -> {
            showMessageDialog(
                getString(R.string.invalid_programming),
                getString(R.string.error_start_hour_after_start_hour)
            )
        }
        is TimeoutError -> {
            showMessageDialog(
                getString(R.string.invalid_programming),
                getString(R.string.programming_it_overrides_another_programming)
            )
        }
        is AuthenticationError -> {
            showMessageDialog(getString(R.string.invalid_programming), getString(R.string.empty_power))
        }
        else -> showMessageDialog(getString(R.string.error_has_ocurred), error!!.message)
    }
}
