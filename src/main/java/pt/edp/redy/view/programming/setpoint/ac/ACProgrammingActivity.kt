/*
 * Lets the user create or edit a timed rule that puts an air conditioner into a chosen mode and
 * setpoint on chosen weekdays, and hands it to ACProgrammingViewModel to save or delete. onCreate
 * decodes the device and the rule list from JSON intent extras. If the device has a brand and
 * model, it either takes capability data from the "Model" extra and calls prepareViews at once, or
 * asks the view model to load it; otherwise it offers to open EditACDeviceActivity first.
 * prepareViews builds the widgets from those capabilities, then fills them from a "RULE_PARAM"
 * rule when editing or from defaults when creating. The two calendars, the weekday adapter and the
 * temperature bar hold the form state that saveConfig passes on, and the view model gets this
 * activity as its navigator.
 */
package pt.edp.redy.view.programming.setpoint.ac

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.google.gson.reflect.TypeToken
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject
import pt.com.calrozo.redydata.constants.StateVarName
import pt.com.calrozo.redydata.models.aws.AcModel as AcCapabilitiesResponse
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.d.a.l.rules.module.RuleEntry
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.adapter.ModesRecyclerViewAdapter
import pt.edp.redy.adapter.WeekDayAdapter as RepeatWeekRecyclerViewAdapter
import pt.edp.redy.databinding.ActivityEditAcProgramingBinding
import pt.edp.redy.fragment.dialog.EndDatePickerFragment
import pt.edp.redy.fragment.dialog.EndTimePickerFragment
import pt.edp.redy.fragment.dialog.StartTimePickerFragment
import pt.edp.redy.models.error.AccessDeniedError
import pt.edp.redy.models.error.ConflictError
import pt.edp.redy.models.error.ConnectionError
import pt.edp.redy.models.error.DeviceScheduleNoDateSelectedException
import pt.edp.redy.models.error.NotFoundError
import pt.edp.redy.models.error.TimeoutError
import pt.edp.redy.models.error.ValidationError
import pt.edp.redy.utils.ProgrammingRules
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.hideIt
import pt.edp.redy.utils.extensions.progressAnim
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.utils.toYearMonthBundle
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.equipments.detail.ac.EditACDeviceActivity
import pt.edp.redy.view.utils.RedyLocate

class ACProgrammingActivity : BaseMVVMActivity<ActivityEditAcProgramingBinding, ACProgrammingViewModel>(),
        SeekBar.OnSeekBarChangeListener,
        ModesRecyclerViewAdapter.ModeInteractionListener,
        EndDatePickerFragment.OnDateSetListener,
        EndTimePickerFragment.OnTimeSetListener,
        StartTimePickerFragment.OnTimeSetListener,
        ACProgrammingNavigator {

    @Inject
    internal lateinit var acProgrammingViewModel: ACProgrammingViewModel
    override fun getViewModel(): ACProgrammingViewModel {
        return acProgrammingViewModel
    }

    /**
     * True only when the launching intent carries "SAVE_ON_EXIT_PARAM", whatever its value;
     * without it, saveConfig just closes the screen.
     */
    private var saveOnExit = false
    private lateinit var weekDays: androidx.recyclerview.widget.RecyclerView
    /**
     * Only the hour and minute are ever set, so the date part stays on the day initViews ran.
     */
    private lateinit var startDte: Calendar
    private lateinit var endDte: Calendar
    private lateinit var modes: androidx.recyclerview.widget.RecyclerView
    /**
     * Number of degrees per seek bar notch. It stays 0 until initViews sets it to 1, which must
     * happen before the bar's max is divided by it.
     */
    private var step = 0
    private var isEdit = false
    /**
     * Formats times as 24-hour labels for the start and end time views.
     */
    private var formatterTime = SimpleDateFormat("HH:mm", RedyLocate.locale)

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        showProgressBar(true)

        val intent = intent
        saveOnExit = intent.hasExtra("SAVE_ON_EXIT_PARAM")
        // Gson returns null for a missing extra, so the !! makes a launch without "DEVICE_PARAM"
        // (or "RULE_LIST_PARAM" below) throw.
        val module = EdpRedyApplication.getInstance().gson.fromJson<Module>(intent.getStringExtra("DEVICE_PARAM"), object : TypeToken<Module>() {

        }.type)!!
        mViewModel.setModule(module)

        mViewModel.setRules(EdpRedyApplication.getInstance().gson.fromJson<List<Rule>>(intent.getStringExtra("RULE_LIST_PARAM"), object : TypeToken<List<Rule>>() {

        }.type)!!)

        // An AC without brand or model has to be configured before it can be scheduled
        if (module.getStateVariables().getValue("brand") != "NULL" && module.getStateVariables().getValue("model") != "NULL") {
            // With capabilities supplied by the caller, no load is needed and the views are built
            // straight away.
            if (intent.hasExtra("Model")) {
                mViewModel.setAcModel(EdpRedyApplication.getInstance().gson.fromJson<AcCapabilitiesResponse>(intent.getStringExtra("Model"), object : TypeToken<AcCapabilitiesResponse>() {

                }.type)!!)
                prepareViews()
            } else {
                mViewModel.loadAcFeatures()
            }
        } else {
            showConfirmationDialogWithLabels(getString(R.string.sensor_attention),
                    getString(R.string.ac_not_configured_text),
                    getString(R.string.yes),
                    getString(R.string.no), {
                showFirstConfig(module)
            }, {

                onBackPressed()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        updateSubTitle()
    }

    /**
     * Defaults until initViews replaces them with the AC's capability range. Seek bar progress is
     * always an offset from mMinTemperature.
     */
    private var mMinTemperature = 16
    private var mMaxTemperature = 30

    /**
     * The house name is shown only when there is more than one contract and one of them is the
     * default. In every other case the subtitle is removed from the layout.
     */
    private fun updateSubTitle() {
        val houses = EdpRedyApplication.getStorageManagerInstance().contractList
        if (houses.size > 1) {
            houses.defaultHouse()?.let { house ->
                viewDataBinding.activitySubName.showIt()
                viewDataBinding.activitySubName.text = house.name
            } ?: viewDataBinding.activitySubName.goneIt()
        } else {
            viewDataBinding.activitySubName.goneIt()
        }
    }

    /**
     * Runs for every result and request code. If the editor is cancelled and the AC still has no
     * brand or model, the configuration prompt appears again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == EditACDeviceActivity.requestCode) {
            if (data != null && data.hasExtra("DEVICE_PARAM")) {
                // An accepted edit replaces the module, so the check below sees the new brand and
                // model.
                val module = EdpRedyApplication.getInstance().gson.fromJson(data.getStringExtra("DEVICE_PARAM"), Module::class.java)
                mViewModel.setModule(module)
            }
        }


        if (mViewModel.getModule().getStateVariables().getValue("brand") != "NULL" && mViewModel.getModule().getStateVariables().getValue("model") != "NULL") {
            mViewModel.loadAcFeatures()
        } else {
            showConfirmationDialogWithLabels(getString(R.string.sensor_attention),
                    getString(R.string.ac_not_configured_text),
                    getString(R.string.yes),
                    getString(R.string.no), {
                showFirstConfig(mViewModel.getModule())
            }, {

                onBackPressed()
            })
        }
    }

    /**
     * initViews must come first, because updateViewGivenSchedule and setMode read the weekday and
     * mode adapters it installs.
     */
    override fun prepareViews() {
        initViews()

        if (intent.hasExtra("RULE_PARAM")) {
            //Editar
            mViewDataBinding.activityName.text = getString(R.string.edit_scheduling)
            mViewModel.setRule(EdpRedyApplication.getInstance().gson.fromJson(intent.getStringExtra("RULE_PARAM"), Rule::class.java))
            isEdit = true
            updateViewGivenSchedule()
            // The on/off switch reflects the rule's reported enabled flag, not the desired one.
            mViewDataBinding.switchDevice.isChecked = mViewModel.getRule().rules.reported.enabled
        } else {
            //New Entry
            mViewDataBinding.activityName.text = getString(R.string.new_scheduling)
            mViewDataBinding.switchDevice.isChecked = true
            mViewModel.setRule(Rule())
            // Matches the bar's initial progress of 0, so the view model and the label both start
            // at the minimum.
            mViewModel.setTemperature(mMinTemperature)
            // A new rule preselects the mode the device currently reports. A null value makes
            // setMode throw.
            setMode(mViewModel.getModule().getStateVariable(StateVarName.OPERATION_MODE.value).valueAsString)
        }

        showProgressBar(false)
        mViewDataBinding.scrollView.showIt()
        mViewDataBinding.toolbar.showIt()
        // Runs after the form is filled, so the view model is wired to the lifecycle and navigator
        // only once the views exist.
        prepareViewModel()

        mViewDataBinding.backButton.setOnClickListener { onBackPressed() }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {

        setSupportActionBar(mViewDataBinding.toolbar)
        mViewDataBinding.toolbar.setContentInsetsAbsolute(0, 0)

        weekDays = mViewDataBinding.recyclerView
        weekDays.adapter = RepeatWeekRecyclerViewAdapter(this)

        startDte = GregorianCalendar.getInstance()
        // endDte is not yet initialized here, so the isInitialized check inside skips the tip.
        // Both times start at 00:00.
        onStartTimeSet(0, 0)

        endDte = GregorianCalendar.getInstance()
        onEndTimeSet(0, 0)

        mViewDataBinding.name.text = mViewModel.getModule().name

        // Both labels are already set by the two calls above; these lines set the same text again.
        mViewDataBinding.startTimeValue.text = formatterTime.format(startDte!!.time)
        mViewDataBinding.endTimeValue.text = formatterTime.format(endDte!!.time)

        // Flips isPersistent on every weekday at once and redraws the list.
        mViewDataBinding.repeatSwitch.setOnCheckedChangeListener { _, isChecked ->
            val adapter = weekDays.adapter as RepeatWeekRecyclerViewAdapter
            for (d in adapter.days) {
                d.isPersistent = isChecked
            }
            adapter.notifyDataSetChanged()
        }

        // If the switch was unchecked, this change fires the listener above and marks every day
        // persistent.
        mViewDataBinding.repeatSwitch.isChecked = true
        mViewDataBinding.scrollView.setFillViewport(true)
        mViewDataBinding.deleteWrapper.getChildAt(0).setOnClickListener { deleteProgramming() }

        step = 1
        mMinTemperature = mViewModel.getAcModel().acCapabilities.minTemp
        mMaxTemperature = mViewModel.getAcModel().acCapabilities.maxTemp
        mViewDataBinding.tvAcTemp.text = "" + mMinTemperature + "º"
        // With step 1 the bar has one notch per degree. For example, 16–30 gives max 14.
        mViewDataBinding.temperatureBar.max = (mMaxTemperature - mMinTemperature) / step
        mViewDataBinding.temperatureBar.setOnSeekBarChangeListener(this)
        setModes()

    }

    /**
     * Each supported mode becomes a pair whose flag is true only for "OFF". The local list shadows
     * the modes field inside this method.
     */
    private fun setModes() {
        modes = mViewDataBinding.modesRecyclerView
        val adapter = ModesRecyclerViewAdapter(this)
        modes.adapter = adapter

        val modes = ArrayList<Pair<Boolean, String>>()
        mViewModel.getAcModel().acCapabilities.supportedOperationModes.forEach {
            if (it == "OFF") modes.add(Pair(true, it))
            else
                modes.add(Pair(false, it))
        }
        adapter.setModes(modes)
    }

    private fun prepareViewModel() {
        mViewModel.observeLifecycle(this)
        mViewModel.setNavigator(this)
    }

    private fun deleteProgramming() {
        mViewModel.deleteSchedule(mViewModel.getRule())
    }

    /**
     * The isInitialized test only protects the tip check, because startDte.set above already needs
     * startDte to exist.
     */
    override fun onStartTimeSet(hour: Int, minute: Int) {
        startDte.set(Calendar.HOUR_OF_DAY, hour)
        startDte.set(Calendar.MINUTE, minute)
        mViewDataBinding.startTimeValue.text = formatterTime.format(startDte!!.time)
        if (::startDte.isInitialized && ::endDte.isInitialized) {
            shouldShowTipMessage(startDte, endDte)
        }
    }

    override fun onEndTimeSet(hour: Int, minute: Int) {
        endDte.set(Calendar.HOUR_OF_DAY, hour)
        endDte.set(Calendar.MINUTE, minute)
        mViewDataBinding.endTimeValue.text = formatterTime.format(endDte!!.time)
        if (::startDte.isInitialized && ::endDte.isInitialized) {
            shouldShowTipMessage(startDte, endDte)
        }
    }


    override fun onEndDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {}

    /**
     * Shows or hides the tip line from ProgrammingRules.isOnNextDay for the two times. hideIt is
     * used rather than goneIt here.
     */
    override fun shouldShowTipMessage(startDte: Calendar, endDte: Calendar) {
        if (ProgrammingRules.isOnNextDay(startDte, endDte)) {
            mViewDataBinding.txtTipMessage.showIt()
        } else {
            mViewDataBinding.txtTipMessage.hideIt()
        }
    }

    /**
     * The View parameter goes unused but gives the method a click-handler signature. Both pickers
     * share the tag "timePicker".
     */
    fun setEndTime(view: View) {
        val timePicker = EndTimePickerFragment()
        timePicker.setArguments(toYearMonthBundle(endDte))
        timePicker.show(supportFragmentManager, "timePicker")
    }

    fun setStartTime(view: View) {
        val timePicker = StartTimePickerFragment()
        timePicker.setArguments(toYearMonthBundle(startDte))
        timePicker.show(supportFragmentManager, "timePicker")
    }

    /**
     * Tells the caller, through RESULT_OK, that the schedule was stored, then closes.
     */
    override fun onScheduleSuccessfully() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }


    /**
     * When saving is enabled, an invalid schedule returns early and the screen stays open. isEdit
     * decides between editSchedule and createSchedule, and both receive the switch state as the
     * enabled flag. Without SAVE_ON_EXIT_PARAM the screen closes with no result set.
     */
    fun saveConfig(view: View) {
        if (saveOnExit) {
            val adapter = weekDays.adapter as RepeatWeekRecyclerViewAdapter

            if (!mViewModel.isValidSchedule(startDte, endDte, adapter.days)) {
                return
            }

            if (isEdit) {
                mViewModel.editSchedule(startDte, endDte, adapter.days, mViewDataBinding.switchDevice.isChecked)
            } else {
                mViewModel.createSchedule(startDte, endDte, adapter.days, mViewDataBinding.switchDevice.isChecked)
            }
        } else {
            finish()
        }
    }

    private fun updateViewGivenSchedule() {
        // A rule without an id is unsaved, so it cannot be deleted.
        if (mViewModel.getRule().correlationId == null || mViewModel.getRule().correlationId == "") {
            mViewDataBinding.deleteWrapper.visibility = View.GONE
            return
        }

        //Update repeat weekDays
        val adapter = weekDays.adapter as RepeatWeekRecyclerViewAdapter
        // Desired rules win over reported ones, and only the first entry is read. An empty list
        // throws, and with neither list a blank RuleEntry is used.
        val rulesTemp = if (mViewModel.getRule().rules.desired.rules != null) {
            mViewModel.getRule().rules.desired.rules[0]
        } else if (mViewModel.getRule().rules.reported.rules != null) {
            mViewModel.getRule().rules.reported.rules[0]
        } else {
            RuleEntry()
        }


        // Each stored weekday is used as an index into adapter.days and marked dismissed. An index
        // outside the adapter's list throws.
        for (i in rulesTemp.activity.startRepeat.daysOfWeek) {
            adapter.days[i].isDismissed = true
        }
        adapter.notifyDataSetChanged()

        //Update start and end time
        onStartTimeSet(rulesTemp.activity.start.hour, rulesTemp.activity.start.minute)
        onEndTimeSet(rulesTemp.activity.end.hour, rulesTemp.activity.end.minute)

        // Set operation mode
        setMode(rulesTemp.activity.startAction.mode)

        // Set temperature
        setTemperature(rulesTemp.activity.startAction.setpoint)

        // Only a saved rule, one with a correlationId, gets here, so only saved rules can be
        // deleted.
        mViewDataBinding.deleteWrapper.visibility = View.VISIBLE
    }

    /**
     * Clamps the setpoint into the bar's range. For example, with 16–30, a setpoint of 22 gives
     * progress 6 and 35 gives 14 (30º). SeekBar does not call its listener when the progress is
     * unchanged, so that case calls onProgressChanged directly and the label and view model still
     * get the value.
     */
    private fun setTemperature(temperature: Int) {
        mViewDataBinding.temperatureBar.post {
            val bar = mViewDataBinding.temperatureBar
            val progress = (temperature - mMinTemperature).coerceIn(0, bar.max)
            if (bar.progress == progress) {
                onProgressChanged(bar, progress, false)
            } else {
                bar.progress = progress
            }
        }
    }

    /**
     * The !! throws when the rule or device has no mode.
     */
    private fun setMode(mode: String?) {
        val adapter = modes.adapter as ModesRecyclerViewAdapter
        adapter.setSelectedMode(mode!!)
    }

    /**
     * Returns quietly if the layout has no loading view. Otherwise it shows or removes that view
     * and starts or ends the progress image animation to match.
     */
    override fun showProgress(flag: Boolean) {
        if (viewDataBinding.root.findViewById<View>(R.id.loading) == null) {
            return
        }
        if (flag) {
            viewDataBinding.root.findViewById<View>(R.id.loading).showIt()
            viewDataBinding.root.findViewById<View>(R.id.progress_img).progressAnim().start()
        } else {
            viewDataBinding.root.findViewById<View>(R.id.loading).goneIt()
            viewDataBinding.root.findViewById<View>(R.id.progress_img).progressAnim().end()
        }
    }


    private fun showProgressBar(show: Boolean) {
        if (show) {
            viewDataBinding.progressBar.showIt()
        } else {
            viewDataBinding.progressBar.goneIt()
        }
    }

    /**
     * Each known error type picks a fixed title and message pair. Any other throwable shows its
     * own message, and a null argument reaches that branch and throws at t!!.
     */
    override fun displayErrorDialog(t: Throwable?) {
        when (t) {
            is ConnectionError -> showMessageDialog(getString(R.string.invalid_programming), getString(R.string.error_wrong_from_to))
            is DeviceScheduleNoDateSelectedException -> showMessageDialog(getString(R.string.invalid_programming), getString(R.string.error_no_week_day_selected))
            is NotFoundError -> showMessageDialog(getString(R.string.error_has_ocurred), getString(R.string.error_cant_save))
            is ConflictError -> showMessageDialog(getString(R.string.error_has_ocurred), getString(R.string.error_cant_save))
            is AccessDeniedError -> showMessageDialog(getString(R.string.error_has_ocurred), getString(R.string.error_cant_save))
            is ValidationError -> showMessageDialog(getString(R.string.invalid_programming), getString(R.string.error_start_hour_after_start_hour))
            is TimeoutError -> showMessageDialog(getString(R.string.invalid_programming), getString(R.string.programming_it_overrides_another_programming))
            else -> {
                showMessageDialog(getString(R.string.error_has_ocurred), t!!.message)
            }
        }
    }

    // Opens the device editor so that the AC can be configured first
    private fun showFirstConfig(module: Module) {
        // The device travels as JSON under "DEVICE_PARAM", and onActivityResult reads it back from
        // the result under the same key.
        val intent = Intent(this, EditACDeviceActivity::class.java)
        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().gson.toJson(module))
        startActivityForResult(intent, EditACDeviceActivity.requestCode)
    }

    override fun getAnalyticsScreenName(): String {
        return "Programações - Setpoint - AC"
    }

    override fun getBindingVariable(): Int {
        return 10
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_ac_programing
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }


    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val temp = mMinTemperature + progress * step
        mViewModel.setTemperature(temp)
        mViewDataBinding.tvAcTemp.text = "" + temp + "º"
    }

    /**
     * Passes the tapped mode straight to the view model; the activity keeps no copy.
     */
    override fun onModeInteraction(mode: String) {
        mViewModel.changeOperationMode(mode);
    }

    companion object {
        /**
         * Exposed to Java as a plain static field, and it can be reassigned because it is a var.
         */
        @JvmField
        var REQUEST_CODE: Int = 109
    }
}
