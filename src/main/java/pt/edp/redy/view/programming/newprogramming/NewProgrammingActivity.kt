/*
 * Hosts a tabbed form for creating a device's programming in one of three kinds. onCreate reads
 * the device and its rule list from JSON extras into the view model. The navigator callback
 * showScheduleOptions then builds one page per allowed kind. Each kind keeps its own start and end
 * Calendar, set through the time dialogs. The view model's current mode, switched on every page
 * change, picks which pair is read and written. Save validates the shown page's days against that
 * mode's rules before asking the view model to create the schedule.
 */
package pt.edp.redy.view.programming.newprogramming

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.reflect.TypeToken
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.model.Device
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.NewProgrammingBinding
import pt.edp.redy.fragment.dialog.EndTimePickerFragment
import pt.edp.redy.fragment.dialog.StartTimePickerFragment
import pt.edp.redy.utils.toYearMonthBundle
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.showProgrammingErrorDialog
import pt.edp.redy.view.programming.newprogramming.fragment.NewProgrammingFragment
import pt.edp.redy.view.programming.newprogramming.fragment.NewProgrammingNavigator

/**
 * New programming for one device (DEVICE_PARAM, with its rules in RULE_LIST_PARAM): one page per
 * kind the view model allows (on/off timer; standby killer for a consumption meter; economic tariff
 * in a house with a smart energy meter, for a device with no economic rule yet); save posts the
 * shown page's form with that page's own times.
 */
class NewProgrammingActivity : BaseMVVMActivity<NewProgrammingBinding, NewProgrammingViewModel>(), NewProgrammingNavigator,
        HasSupportFragmentInjector, StartTimePickerFragment.OnTimeSetListener, EndTimePickerFragment.OnTimeSetListener {

    @JvmField
    @Inject
    var viewModel: NewProgrammingViewModel? = null

    @JvmField
    @Inject
    var fragmentInjector: DispatchingAndroidInjector<Fragment>? = null

    /**
     * Mode keys in tab order. titles holds each mode's label at the same index and is looked up
     * through modes.indexOf.
     */
    private val modes = listOf("schedule", "standByKiller", "lowCostTariff")
    private val titles = listOf(R.string.on_off_schedules_label, R.string.standbykiller_schedules_label, R.string.economic_schedules_label)
    /**
     * Modes that passed the filter, kept in step with pages: shownModes[i] is the mode of pages[i]
     * and of tab i.
     */
    private val shownModes = mutableListOf<String>()
    private val pages = mutableListOf<NewProgrammingFragment>()
    /**
     * One separate Calendar per mode, each starting today at 00:00 (seconds and milliseconds keep
     * the creation time's values). The maps cover all three modes, so getValue finds any mode key.
     */
    private val startDtes = modes.associateWith { midnight() }
    private val endDtes = modes.associateWith { midnight() }

    private fun midnight(): Calendar = GregorianCalendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }

    override fun getViewModel(): NewProgrammingViewModel = viewModel!!

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_new_programming

    override fun getAnalyticsScreenName(): String = "Programações - Nova"

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector!!

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val gson = EdpRedyApplication.getInstance().gson
        getViewModel().setModule(gson.fromJson(intent.getStringExtra("DEVICE_PARAM"), Device::class.java))
        val rules = intent.getStringExtra("RULE_LIST_PARAM")
        // A missing extra and the JSON literal null both become an empty list, since Gson turns
        // "null" into a null result rather than a list.
        getViewModel().setRuleList(if (rules == null || rules == "null") ArrayList()
                else gson.fromJson<List<Rule>>(rules, object : TypeToken<List<Rule>>() {}.type))
        // Gives the view model a mode before any page exists.
        getViewModel().changeProgrammingMode(modes[0])
        viewDataBinding.activityName.text = getViewModel().getModule().name
        viewDataBinding.saveButton.setOnClickListener { save() }
        getViewModel().setHouseTariff()
    }

    override fun showScheduleOptions() {
        // Pages are built once; a repeated call keeps the existing tabs instead of appending
        // duplicates.
        if (pages.isNotEmpty()) return
        // The on/off timer ("schedule") always passes the filter. The other two depend on the view
        // model checks named in the class comment.
        shownModes.addAll(modes.filter {
            when (it) {
                "standByKiller" -> getViewModel().isConsumptionMeter()
                "lowCostTariff" -> getViewModel().hasSmartEnergyMeter() && !getViewModel().hasEconomicRule()
                else -> true
            }
        })
        shownModes.forEach { pages.add(NewProgrammingFragment().newInstance(it)) }
        viewDataBinding.customViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getCount(): Int = pages.size
            // The title is looked up by mode, not by position. For example, shownModes [schedule,
            // lowCostTariff] gives tab 1 titles[2], not titles[1].
            override fun getPageTitle(position: Int): CharSequence = getString(titles[modes.indexOf(shownModes[position])])
        }
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.customViewPager)
        viewDataBinding.customViewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Keeps the view model's mode matched to the visible tab. The mode decides which
                // Calendar pair the dialogs and save use and which rules getRulesByMode returns.
                getViewModel().changeProgrammingMode(shownModes[position])
            }
        })
        // Sets the starting mode from the pager's current item once the pages are attached.
        getViewModel().changeProgrammingMode(shownModes[viewDataBinding.customViewPager.currentItem])
    }

    /**
     * Indexes pages by the pager position; with no pages this throws.
     */
    private fun currentPage(): NewProgrammingFragment = pages[viewDataBinding.customViewPager.currentItem]

    private fun startDte(): Calendar = startDtes.getValue(getViewModel().getMode())

    private fun endDte(): Calendar = endDtes.getValue(getViewModel().getMode())

    private fun save() {
        if (pages.isEmpty()) return
        val adapter = currentPage().getAdapter()
        // Throws if the page's adapter has no weekday row.
        val days = adapter.getWeekDayAdapter()!!.days
        // Only the rules of the current mode are checked against the new times and days.
        if (getViewModel().isValidSchedule(startDte(), endDte(), days, getViewModel().getRulesByMode())) {
            getViewModel().createSchedule(startDte(), endDte(), days, adapter.getEnabled(), adapter.getPower())
        }
    }

    fun setStartTime(view: View) {
        // The picker opens on the time stored for the current mode.
        StartTimePickerFragment().apply { arguments = toYearMonthBundle(startDte()) }.show(supportFragmentManager, "timePicker")
    }

    fun setEndTime(view: View) {
        EndTimePickerFragment().apply { arguments = toYearMonthBundle(endDte()) }.show(supportFragmentManager, "timePicker")
    }

    override fun onStartTimeSet(hour: Int, minute: Int) {
        // Stores the time in the current mode's Calendar and shows it on the current page. Both
        // are chosen by the same mode, so each tab keeps its own times.
        startDte().set(Calendar.HOUR_OF_DAY, hour)
        startDte().set(Calendar.MINUTE, minute)
        currentPage().onStartTimeSet(hour, minute)
    }

    override fun onEndTimeSet(hour: Int, minute: Int) {
        endDte().set(Calendar.HOUR_OF_DAY, hour)
        endDte().set(Calendar.MINUTE, minute)
        currentPage().onEndTimeSet(hour, minute)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // True shows the progress bar and false hides it; setConfirmationVisible and showError go
        // through here.
        viewDataBinding.progressBar.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun setConfirmationVisible(visible: Boolean) = setSaveEnabled(visible)

    override fun showError(error: Throwable) {
        setSaveEnabled(false)
        showProgrammingErrorDialog(error)
    }

    override fun clearForm() {
        // Returns RESULT_OK with an empty Intent before closing, so the opening screen can tell a
        // schedule was created.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
