/*
 * Screen for creating or editing a thermostat setpoint schedule, built on
 * BaseEditProgrammingActivity and sharing its isEdit, saveOnExit, startDte and endDte state.
 * setRecyclerView builds a fixed list of five items: enable, temperature, start, end and repeat.
 * It fills them from the loaded rule when editing, or from defaults and the optional intent extras
 * otherwise. updateViewGivenSchedule later copies the rule's weekdays and times into that list.
 * saveConfig reads the repeat flag, temperature and days back out of the adapter and passes them
 * to the view model's edit or create call.
 */
package pt.edp.redy.view.programming.setpoint.thermostat

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.GregorianCalendar
import javax.inject.Inject
import pt.com.calrozo.redydata.constants.ProgrammingItemType
import pt.com.calrozo.redydata.d.a.l.rules.module.RuleEntry
import pt.edp.edpc.redy.R
import pt.edp.redy.adapter.WeekDayAdapter
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingViewModel
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.EditProgrammingItem
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.EditProgrammingViewAdapter

class EditThermostatProgrammingActivity : BaseEditProgrammingActivity() {

    /**
     * Intent extra keys. The start and end extras carry an hour, which is always paired with
     * minute 0, and the weekday extra is an index into WeekDayAdapter.days.
     */
    companion object {
        const val PRE_SELECTED_START_TIME = "PreSelectedStartTime"
        const val PRE_SELECTED_END_TIME = "PreSelectedEndTime"
        const val PRE_SELECTED_WEEKDAY = "PreSelectedWeekday"
    }

    @Inject
    lateinit var editThermostatProgrammingViewModel: EditThermostatProgrammingViewModel

    override fun getViewModel(): BaseEditProgrammingViewModel {
        return editThermostatProgrammingViewModel
    }

    override fun getAnalyticsScreenName(): String {
        return "Programações - Setpoint - Termostato"
    }

    override fun setRecyclerView() {

        // The item order is enable, temperature, start, end, repeat, and the adapter getters used
        // in saveConfig read these items back.
        var mList = ArrayList<EditProgrammingItem>()

        var enableItem = EditProgrammingItem(ProgrammingItemType.ENABLE.value)

        enableItem.title =  mViewModel.getModule().name

        // A new schedule (no RULE_PARAM) starts with defaults. Otherwise the
        // reported rule is read, so rule must already be loaded.
        if(!isEdit) {
            enableItem.enabled = true
        }else{
            enableItem.enabled = mViewModel.getRule()!!.rules.reported.enabled
        }

        val iconFav =  getDrawable(R.drawable.ic_schedule_setpoint)!!
        enableItem.icon = iconFav
        mList.add(enableItem)


        var temperatureItem = EditProgrammingItem(ProgrammingItemType.THERMOSTAT_TEMPERATURE.value)

        if(!isEdit) {
            temperatureItem.temperature = 7
        }else{
            // The reported rules are used, or the desired ones when none are reported.
            // first() throws if that rule list is empty.
            val ruleLists = mViewModel.getRule()!!.rules
            // updateViewGivenSchedule checks desired before reported. This line uses the opposite
            // order, so the temperature and the days and times can come from different lists.
            val ruleEntry = (ruleLists.reported.rules ?: ruleLists.desired.rules).first()
            val setpointAction = ruleEntry.activity.startAction
            temperatureItem.temperature = setpointAction.setpoint
        }

        mList.add(temperatureItem)



        // Both dates start as the current time, and the start and end items are first formatted
        // from them. The onStartTimeSet and onEndTimeSet calls at the end of this method then pass
        // the hours to use.
        startDte = GregorianCalendar.getInstance()
        endDte = GregorianCalendar.getInstance()

        var startItem = EditProgrammingItem(ProgrammingItemType.START_TIMER.value)
        startItem.time = formatterTime.format(startDte.time)

        var endItem = EditProgrammingItem(ProgrammingItemType.END_TIMER.value)
        endItem.time = formatterTime.format(endDte.time)

        mList.add(startItem)
        mList.add(endItem)

        val repeatItem = EditProgrammingItem(ProgrammingItemType.REPEAT.value)
        repeatItem.adapter = WeekDayAdapter(this)

        //If the intent carries a preselected weekday, this sets that day of the
        //weekDayAdapter as true

        if(intent.hasExtra(PRE_SELECTED_WEEKDAY))
        {
            // The default 0 is never used because hasExtra was checked. The value indexes days
            // directly, so an index outside that list throws.
            val dayOfWeek = intent.getIntExtra(PRE_SELECTED_WEEKDAY, 0)
            repeatItem.getRepeatAdapter()!!.days[dayOfWeek].isDismissed = true
        }


        mList.add(repeatItem)

        // The adapter must be attached before the onStartTimeSet and onEndTimeSet calls below.
        // saveConfig and updateViewGivenSchedule cast recyclerView.adapter to
        // EditProgrammingViewAdapter, which fails if this method has not run.
        mViewDataBinding.scrollView.isFillViewport = true
        mViewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewDataBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mViewDataBinding.recyclerView.adapter = EditProgrammingViewAdapter(mList)


        // Only an hour is passed. For example, an extra of 9 gives 9 and 0, and a missing extra
        // gives 0 and 0.
        if(intent.hasExtra(PRE_SELECTED_START_TIME))
        {
            onStartTimeSet(intent.getIntExtra(PRE_SELECTED_START_TIME, 0), 0)

        }else {
            onStartTimeSet(0, 0)
        }

        if(intent.hasExtra(PRE_SELECTED_END_TIME))
        {
            onEndTimeSet(intent.getIntExtra(PRE_SELECTED_END_TIME, 0), 0)

        }else {
            onEndTimeSet(0, 0)
        }

    }

    override fun setTitle(isEdit: Boolean) {
        if (!isEdit) {
            mViewDataBinding.activityName.text = getString(R.string.new_scheduling)
        } else {
            mViewDataBinding.activityName.text = getString(R.string.edit_scheduling)
        }
    }

    override fun onResume() {
        super.onResume()
        // post defers showDateRange until the queued layout work of the RecyclerView has run. It
        // is called on every resume, not only the first.
        mViewDataBinding.recyclerView.post{
            showDateRange(startDte, endDte)
        }
    }


    override fun saveConfig(view: View) {

        // Without saveOnExit, the screen closes without saving.
        if (saveOnExit) {

            val adapter = mViewDataBinding.recyclerView.adapter as EditProgrammingViewAdapter
            val weekDayAdapter: WeekDayAdapter? = adapter.getWeekDayAdapter()

            // With no week-day adapter, nothing is saved and the screen stays open.
            weekDayAdapter?.let { _weekDayAdapter ->

                if (mViewModel.isValidSchedule(startDte, endDte, _weekDayAdapter.days)) {

                    val repeat = (mViewDataBinding.recyclerView.adapter as EditProgrammingViewAdapter).getRepeatEnabled()
                    // getTemperature returns a nullable value, and the setpoint!! below throws if
                    // the temperature item gave none.
                    val setpoint = (mViewDataBinding.recyclerView.adapter as EditProgrammingViewAdapter).getTemperature()

                    //An existing schedule is edited, otherwise a new one is created
                    if (isEdit) {
                        mViewModel.editSchedule(
                            startDte,
                            endDte,
                            _weekDayAdapter.days,
                            repeat,
                            setpoint!!,
                            0
                        )
                    } else {
                        mViewModel.createSchedule(
                            startDte,
                            endDte,
                            _weekDayAdapter.days,
                            repeat,
                            setpoint!!,
                            0
                        )
                    }
                }
            }

        } else {
            finish()
        }
    }

    override fun updateViewGivenSchedule() {

        var ruleExt : RuleEntry
        // With no rule loaded, the view keeps whatever setRecyclerView put in it.
        mViewModel.getRule()?.let { _ruleEntry ->

            val adapter = mViewDataBinding.recyclerView.adapter as EditProgrammingViewAdapter
            val weekDayAdapter: WeekDayAdapter? = adapter.getWeekDayAdapter()

            if(weekDayAdapter != null) {

                //Prefer the desired rules, then the reported ones
                ruleExt = if (_ruleEntry.rules.desired.rules != null) {
                    // Taking [0] throws if the chosen list is present but empty.
                    _ruleEntry.rules.desired.rules[0]
                } else if (_ruleEntry.rules.reported.rules != null) {
                    _ruleEntry.rules.reported.rules[0]
                } else {
                    RuleEntry()
                }

                val daysOfWeek = ruleExt.activity.startRepeat.daysOfWeek


                // Days are only set, never cleared, so a weekday already chosen from
                // PRE_SELECTED_WEEKDAY stays chosen alongside the rule's days. Each value must be
                // a valid index into days.
                for (day in daysOfWeek) {
                    weekDayAdapter.days[day].isDismissed = true
                }
                // The days entries are changed in place, so the adapter has to be told to redraw
                // them.
                weekDayAdapter.notifyDataSetChanged()

                // onStartTimeSet sets the start time and onEndTimeSet sets the end time, as in
                // setRecyclerView.
                onStartTimeSet(ruleExt.activity.start.hour, ruleExt.activity.start.minute)
                onEndTimeSet(ruleExt.activity.end.hour, ruleExt.activity.end.minute)
            }
        }
    }
}
