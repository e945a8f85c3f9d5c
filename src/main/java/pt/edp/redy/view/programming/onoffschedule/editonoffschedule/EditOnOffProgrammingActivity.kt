/*
 * Builds the on/off timer form as four rows (enable, start, end and repeat days) and saves it
 * through the view model as a new schedule or as an edit of the given rule. Start and end begin at
 * the current time and are shown formatted. updateViewGivenSchedule fills them from the rule
 * through the base showTimerRule. On save the enabled state and chosen days are read back from the
 * list adapter. Both trailing numeric arguments are 0, where the standby-killer screen passes its
 * power in the last one.
 */
package pt.edp.redy.view.programming.onoffschedule.editonoffschedule

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.GregorianCalendar
import javax.inject.Inject
import pt.com.calrozo.redydata.constants.ProgrammingItemType
import pt.edp.edpc.redy.R
import pt.edp.redy.adapter.WeekDayAdapter
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.EditProgrammingItem
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.EditProgrammingViewAdapter

/** Create or edit one on/off timer of a device (RULE_PARAM when editing). */
class EditOnOffProgrammingActivity : BaseEditProgrammingActivity() {

    /**
     * lateinit: reading it before injection throws. getViewModel hands it to the base class.
     */
    @Inject
    internal lateinit var editOnOffProgrammingViewModel: EditOnOffProgrammingViewModel

    override fun getViewModel(): EditOnOffProgrammingViewModel = editOnOffProgrammingViewModel

    override fun getAnalyticsScreenName(): String = "Programações - OnOff - Configuração"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewDataBinding.saveButton.setOnClickListener { saveConfig(it) }
    }

    override fun setRecyclerView() {
        startDte = GregorianCalendar.getInstance()
        endDte = GregorianCalendar.getInstance()
        val enable = EditProgrammingItem(ProgrammingItemType.ENABLE.value).apply {
            title = mViewModel.getModule().name
            // An edit keeps the rule's reported enabled state, and a new timer starts enabled. In
            // edit mode getRule must be non-null or this throws.
            enabled = if (isEdit) mViewModel.getRule()!!.rules.reported.enabled else true
            icon = getDrawable(R.drawable.ic_schedule_onoff)
        }
        val start = EditProgrammingItem(ProgrammingItemType.START_TIMER.value).apply { time = formatterTime.format(startDte.time) }
        val end = EditProgrammingItem(ProgrammingItemType.END_TIMER.value).apply { time = formatterTime.format(endDte.time) }
        // The repeat row's WeekDayAdapter is the one saveConfig reads the chosen days from.
        val repeat = EditProgrammingItem(ProgrammingItemType.REPEAT.value).apply { adapter = WeekDayAdapter(this@EditOnOffProgrammingActivity) }
        mViewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewDataBinding.recyclerView.adapter = EditProgrammingViewAdapter(listOf(enable, start, end, repeat))
    }

    override fun updateViewGivenSchedule() = showTimerRule()

    override fun setTitle(isEdit: Boolean) {
        mViewDataBinding.activityName.text = getString(if (isEdit) R.string.edit_scheduling else R.string.new_scheduling)
    }

    override fun saveConfig(view: View) {
        val adapter = mViewDataBinding.recyclerView.adapter as EditProgrammingViewAdapter
        // Throws if the adapter has no repeat row.
        val days = adapter.getWeekDayAdapter()!!.days
        // When validation fails nothing is sent.
        if (mViewModel.isValidSchedule(startDte, endDte, days)) {
            if (isEdit) {
                mViewModel.editSchedule(startDte, endDte, days, adapter.getEnabled(), 0, 0)
            } else {
                mViewModel.createSchedule(startDte, endDte, days, adapter.getEnabled(), 0, 0)
            }
        }
    }
}
