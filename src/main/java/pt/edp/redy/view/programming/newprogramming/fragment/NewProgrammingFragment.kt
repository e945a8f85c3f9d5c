/*
 * Builds the form for a new programming rule of the kind named by the type given to newInstance.
 * The lowCostTariff kind gets an enable row and a week-day repeat row. The on/off and
 * standByKiller kinds also get start and end timer rows, and standByKiller adds a power row. The
 * host activity reports picked times through onStartTimeSet and onEndTimeSet, which update the
 * stored calendars and the adapter's timer text. They then re-check whether to show the timer
 * row's next-day tip. onViewCreated must run before those calls, because it creates the adapter.
 */
package pt.edp.redy.view.programming.newprogramming.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar

import pt.com.calrozo.redydata.constants.ProgrammingItemType
import pt.edp.edpc.redy.R
import pt.edp.redy.adapter.WeekDayAdapter
import pt.edp.redy.utils.ProgrammingRules
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.EditProgrammingViewAdapter
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.EditProgrammingViewHolderItem
import pt.edp.redy.view.programming.newprogramming.NewProgrammingActivity
import pt.edp.redy.view.utils.RedyLocate

class NewProgrammingFragment : Fragment() {

    /**
     * Nullable and read with ?. because it is only found in onViewCreated; view holder lookups are
     * skipped while it is null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Set in onViewCreated; onStartTimeSet, onEndTimeSet, getAdapter and the tip check throw if
     * called before then.
     */
    private lateinit var adapter: EditProgrammingViewAdapter
    private lateinit var screenName: String

    /**
     * Only hour and minute are ever changed by the setters, so both calendars keep the date from
     * when the fragment was created, and both are passed to each tip check.
     */
    private var startDte: Calendar = GregorianCalendar.getInstance()
    private var endDte: Calendar = GregorianCalendar.getInstance()

    /**
     * 24-hour hour and minute, so 9:05 pm becomes 21:05, using RedyLocate.locale.
     */
    private val formatterTime = SimpleDateFormat("HH:mm", RedyLocate.locale)

    companion object {
        private const val ADAPTER_TYPE = "ADAPTER_TYPE"
    }

    /**
     * The type goes into the arguments bundle, which onViewCreated reads to pick the rows, and it
     * also sets the analytics name; an unknown type gets an empty name here and the on/off rows
     * later.
     */
    fun newInstance(type: String): NewProgrammingFragment {
        val fragment = NewProgrammingFragment()
        val args = Bundle()
        args.putString(ADAPTER_TYPE, type)
        fragment.arguments = args

        // The screen name is stored on the returned fragment
        fragment.screenName = when (type) {
            "lowCostTariff" -> "Programa\u00e7\u00f5es - Econ\u00f3mico - Configura\u00e7\u00e3o"
            "schedule" -> "Programa\u00e7\u00f5es - OnOff - Configura\u00e7\u00e3o"
            "standByKiller" -> "Programa\u00e7\u00f5es - StandByKiller - Configura\u00e7\u00e3o"
            else -> ""
        }

        return fragment
    }

    /**
     * Leaves arguments null and screenName unset, so onViewCreated's !! on arguments and
     * getAnalyticsScreenName both throw for this instance.
     */
    fun newInstance(): NewProgrammingFragment {
        return NewProgrammingFragment()
    }

    /**
     * This is empty for an unrecognised type. It throws if this instance was not returned by
     * newInstance(type), because screenName is lateinit.
     */
    fun getAnalyticsScreenName(): String {
        return screenName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_programming, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)

        val adapterType = arguments!!.getString(ADAPTER_TYPE)!!
        val newProgrammingArray: List<EditProgrammingViewHolderItem> = when (adapterType) {
            "lowCostTariff" -> getEconomicItemList(view)
            "schedule" -> getOnOffItemList(view)
            "standByKiller" -> getStandByKillerItemList(view)
            else -> {
                // Any unrecognised type falls back to the on/off rows.
                getOnOffItemList(view)
            }
        }

        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        recyclerView?.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))

        adapter = EditProgrammingViewAdapter(newProgrammingArray)
        recyclerView?.adapter = adapter

        // Initialise default values
        if (adapterType != "lowCostTariff") {
            // The economic list has no timer rows, so only the other kinds reset both times to
            // 00:00. This replaces the current time that the timer rows were built with and runs
            // the first tip check.
            onStartTimeSet(0, 0)
            onEndTimeSet(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so the check runs after the list has been laid out; before that,
        // findViewHolderForAdapterPosition finds no holder and the tip is left unchanged.
        recyclerView?.post { shouldShowTipMessage(startDte, endDte) }
    }


    /**
     * Row order is enable, start timer, end timer, repeat; the adapter's getTimerItemPosition is
     * later used to locate the timer row in it.
     */
    private fun getOnOffItemList(view: View): List<EditProgrammingViewHolderItem> {

        val newProgrammingArray = ArrayList<EditProgrammingViewHolderItem>()

        var title: EditProgrammingViewHolderItem
        var icon: Drawable?

        title = EditProgrammingViewHolderItem(ProgrammingItemType.ENABLE.getValue())
        // Casts the host to NewProgrammingActivity, so this fragment only works inside that
        // activity; the name shown comes from the view model's current module.
        val name = (activity as NewProgrammingActivity).getViewModel().getModule().getName()
        title.setName(name)
        title.setChecked(true)
        icon = view.context.getDrawable(R.drawable.ic_schedule_onoff)
        title.setIcon(icon!!)
        newProgrammingArray.add(title)

        var item = EditProgrammingViewHolderItem(ProgrammingItemType.START_TIMER.getValue())
        item.setTime(formatterTime.format(GregorianCalendar.getInstance().time))

        // Both timer rows start out with the current time; onViewCreated then sets them to 00:00.
        val startTimeItem = EditProgrammingViewHolderItem(ProgrammingItemType.END_TIMER.getValue()).apply { setTime(formatterTime.format(GregorianCalendar.getInstance().time)) }

        newProgrammingArray.add(item)
        newProgrammingArray.add(startTimeItem)

        item = EditProgrammingViewHolderItem(ProgrammingItemType.REPEAT.getValue())
        item.setWeekDayAdapter(WeekDayAdapter(view.context))
        newProgrammingArray.add(item)

        return newProgrammingArray
    }

    /**
     * Same rows as the on/off list with its own icon, plus a trailing power row that gets no setup
     * here.
     */
    private fun getStandByKillerItemList(view: View): List<EditProgrammingViewHolderItem> {
        val newProgrammingArray = ArrayList<EditProgrammingViewHolderItem>()
        var title: EditProgrammingViewHolderItem
        var icon: Drawable?

        title = EditProgrammingViewHolderItem(ProgrammingItemType.ENABLE.getValue())
        title.setChecked(true)
        val name = (activity as NewProgrammingActivity).getViewModel().getModule().getName()
        title.setName(name)
        icon = view.context.getDrawable(R.drawable.ic_schedule_standbykiller)
        title.setIcon(icon!!)

        newProgrammingArray.add(title)

        var item = EditProgrammingViewHolderItem(ProgrammingItemType.START_TIMER.getValue())
        item.setTime(formatterTime.format(GregorianCalendar.getInstance().time))

        val stopTime = EditProgrammingViewHolderItem(ProgrammingItemType.END_TIMER.getValue()).apply { setTime(formatterTime.format(GregorianCalendar.getInstance().time)) }

        newProgrammingArray.add(item)
        newProgrammingArray.add(stopTime)

        item = EditProgrammingViewHolderItem(ProgrammingItemType.REPEAT.getValue())
        item.setWeekDayAdapter(WeekDayAdapter(view.context))
        newProgrammingArray.add(item)

        item = EditProgrammingViewHolderItem(ProgrammingItemType.POWER.getValue())
        newProgrammingArray.add(item)

        return newProgrammingArray
    }

    /**
     * Only enable and repeat rows, since this kind has no start or end time; that is why
     * onViewCreated skips the time reset for it.
     */
    private fun getEconomicItemList(view: View): List<EditProgrammingViewHolderItem> {
        val newProgrammingArray = ArrayList<EditProgrammingViewHolderItem>()
        var item: EditProgrammingViewHolderItem
        var icon: Drawable?

        item = EditProgrammingViewHolderItem(ProgrammingItemType.ENABLE.getValue())
        item.setChecked(true)
        val name = (activity as NewProgrammingActivity).getViewModel().getModule().getName()
        item.setName(name)
        icon = view.context.getDrawable(R.drawable.ic_schedule_economic)
        item.setIcon(icon!!)

        newProgrammingArray.add(item)

        item = EditProgrammingViewHolderItem(ProgrammingItemType.REPEAT.getValue())
        item.setWeekDayAdapter(WeekDayAdapter(view.context))
        newProgrammingArray.add(item)

        return newProgrammingArray
    }


    fun onStartTimeSet(hour: Int, minutes: Int) {
        // apply changes the same Calendar in place and returns it, so the object is kept; for
        // example, set(22, 30) turns 00:00 into 22:30 on the same date, and seconds stay as they
        // were.
        startDte = startDte.apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minutes)
        }

        val time = formatterTime.format(startDte.time)
        adapter.setStartTime(time)

        // Rechecked on every change, since moving either end can move the end across midnight.
        shouldShowTipMessage(startDte, endDte)
    }

    fun onEndTimeSet(hour: Int, minutes: Int) {
        endDte = endDte.apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minutes)
        }

        val time = formatterTime.format(endDte.time)
        adapter.setEndTime(time)

        shouldShowTipMessage(startDte, endDte)
    }


    /**
     * Returns the adapter built in onViewCreated; throws if called earlier.
     */
    fun getAdapter(): EditProgrammingViewAdapter {
        return adapter
    }

    /* Shows the tip on the timer row when ProgrammingRules places the end
     * time on the next day, hides it otherwise */
    private fun shouldShowTipMessage(start: Calendar, end: Calendar) {
        val selectedItem: Int = adapter.getTimerItemPosition()

        // The holder is only found while the timer row is laid out; when it is off screen or not
        // yet bound, the tip is neither shown nor hidden.
        val vh = recyclerView?.findViewHolderForAdapterPosition(selectedItem)
        if (vh is EditProgrammingViewAdapter.TimerViewHolder) {
            if (ProgrammingRules.isOnNextDay(start, end))
                vh.showTipMessage()
            else
                vh.hideTipMessage()
        }
    }
}
