/*
 * Edit screen for one module's economic-tariff schedule. It builds a two-row list: an enable
 * toggle titled with the module name, and a weekday repeat picker. It marks the picker's days from
 * the stored rule, and on save turns the checked days into indices for validation before asking
 * the view model to edit or create the schedule. updateViewGivenSchedule and saveConfig both cast
 * the list adapter to the EditProgrammingViewAdapter that setRecyclerView installs. The inherited
 * saveOnExit flag sets the toggle's starting state and chooses between edit and create.
 */
package pt.edp.redy.view.programming.economictariff.editeconomictariff

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import pt.com.calrozo.redydata.constants.ProgrammingItemType
import pt.com.calrozo.redydata.d.a.l.rules.module.RuleEntry
import pt.edp.edpc.redy.R
import pt.edp.redy.adapter.WeekDayAdapter
import pt.edp.redy.databinding.ActivityBaseEditProgramingBinding
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.EditProgrammingItem
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.EditProgrammingViewAdapter

class EditDeviceEconomicTariffProgrammingActivity : BaseEditProgrammingActivity() {

    @Inject
    internal lateinit var detailEditDeviceProgrammingEconomicTariffViewModel: EditDeviceProgrammingEconomicTariffViewModel

    override fun getAnalyticsScreenName(): String {
        return "Programações - " +
                "Económico " +
                "- " +
                "Configuração"
    }

    override fun getBindingVariable(): Int {
        return 10
    }

    override fun getViewModel(): EditDeviceProgrammingEconomicTariffViewModel {
        return detailEditDeviceProgrammingEconomicTariffViewModel
    }

    override fun setRecyclerView() {
        val ctx: Context = this
        with(mutableListOf<EditProgrammingItem>()) {


            val editProgrammingItem =
                EditProgrammingItem(ProgrammingItemType.ENABLE.label).apply {
                    setTitle(
                        mViewModel.getModule().name
                    )

                    // A new schedule (saveOnExit false) starts enabled. An existing one mirrors
                    // the reported enabled flag, so both the rule and that flag must be non-null
                    // here or the !! throws.
                    isEnabled = if (!saveOnExit) {
                        true
                    } else {
                        mViewModel.getRule()!!.rules.reported.enabled!!
                    }
                    icon = getDrawable(R.drawable.ic_schedule_economic)!!


                }
            add(editProgrammingItem)

            // The picker is a fresh WeekDayAdapter; the other methods reach it later through
            // getWeekDayAdapter rather than holding a reference.
            val repeat = EditProgrammingItem(ProgrammingItemType.REPEAT.label).apply {
                content = WeekDayAdapter(ctx)

            }
            add(repeat)



            (mViewDataBinding as ActivityBaseEditProgramingBinding).scrollView.isFillViewport = true

            (mViewDataBinding as ActivityBaseEditProgramingBinding).recyclerView.apply {
                // set a LinearLayoutManager to handle Android
                // RecyclerView behavior
                layoutManager = LinearLayoutManager(ctx)

                addItemDecoration(
                    DividerItemDecoration(
                        ctx,
                        DividerItemDecoration.VERTICAL
                    )
                )
                // this@with is the item list built above, so the adapter receives the enable row
                // first and the repeat row second.
                this.adapter =
                    EditProgrammingViewAdapter(
                        this@with
                    )
            }

        }

    }

    override fun updateViewGivenSchedule() {

        // With no rule loaded, the picker keeps its initial state.
        val prevRule = mViewModel.getRule() ?: return

        (mViewDataBinding as ActivityBaseEditProgramingBinding)
            .recyclerView.apply {
                val adapter = this.adapter as EditProgrammingViewAdapter
                (adapter.getWeekDayAdapter())?.let {
                    // Desired entries take precedence over reported ones, and only the first entry
                    // is used. An empty list is treated as absent.
                    val ruleEntry = if (!prevRule.rules.desired.rules.isNullOrEmpty()) {

                        prevRule.rules.desired.rules!![0]
                    } else if (!prevRule.rules.reported.rules.isNullOrEmpty()) {

                        prevRule.rules.reported.rules!![0]
                    } else {
                        RuleEntry()
                    }

                    // Each stored day is used directly as a position in days. This undoes
                    // saveConfig's id - 1 mapping when a day's id is its position plus one; for
                    // example, a stored 2 marks days[2], the day with id 3.
                    for (day in ruleEntry.activity.startRepeat.daysOfWeek) {
                        // isDismissed serves as the selected flag here, and saveConfig reads the
                        // same flag back.
                        it.days[day].isDismissed = true
                    }
                    // update the content of the Adapter data set
                    it.notifyDataSetChanged()



                }
            }

    }

    override fun setTitle(isEdit: Boolean) {
        // A new schedule gets the generic title; an edit joins the edit label and the economic
        // schedule label with a space.
        if (!isEdit) {
            (mViewDataBinding as ActivityBaseEditProgramingBinding)
                .activityName.text = getString(R.string.new_scheduling)
        } else {
            (mViewDataBinding as ActivityBaseEditProgramingBinding)
                .activityName.text = getString(R.string.edit) + " " + getString(
                R.string.economic_schedules_label
            )
        }
    }

    override fun saveConfig(view: View) {
        (mViewDataBinding as ActivityBaseEditProgramingBinding)
            .recyclerView.apply {
                val adapter = this.adapter as EditProgrammingViewAdapter
                (adapter.getWeekDayAdapter())!!.let {

                    val weekDays = mutableListOf<Int>()
                    for (day in it.days) {
                        if (day.isDismissed) {
                            // Day ids become zero-based, so id 1 is stored as 0.
                            weekDays.add(day.id - 1)
                        }
                    }



                    // If the view model rejects the day list, the dialog reports that no weekday
                    // is selected and nothing is saved.
                    if (!mViewModel.isValidEntryDays(weekDays)) {
                        showMessageDialog(
                            getString(R.string.invalid_programming),
                            getString(R.string.error_no_week_day_selected
                            ))
                    } else {
                        // The enable toggle's state is read from the list adapter and must be
                        // non-null here.
                        val enabled = adapter.enabled!!


                        // Editing when an existing schedule is open, otherwise creating. Either
                        // way the view model receives the full days list; the computed indices
                        // only serve the check above.
                        if (saveOnExit)
                            mViewModel.editSchedule(
                                it.days, enabled
                            )
                        else
                            mViewModel.createSchedule(
                                it.days, enabled
                            )
                    }
                }
            }
    }


}
