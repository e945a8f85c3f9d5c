/*
 * Loads neighbour-comparison periods from a NeighboursRepository, either months or years as
 * periodType() chooses, and publishes each to LiveData. loadNeighbours builds a newest-first list
 * of period keys with periodKeys, requests them one at a time on an IO thread, and on the main
 * thread labels each result and appends it to list. Monthly results go to currentItemMonthly and
 * yearly ones to currentItem; when the stream completes the first stored item goes to startAt. The
 * CompositeDisposable created in onCreate holds the subscription until onDestroy disposes it.
 */
package pt.edp.redy.view.efficiency.neighbours

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import timber.log.Timber
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours
import pt.edp.redy.domain.repository.NeighboursRepository
import pt.edp.redy.view.base.BaseViewModel

/**
 * Subclasses fix the period type, how many periods to request and how many empty results in a row
 * end the load.
 */
abstract class BaseNeighboursFragmentViewModel : BaseViewModel<BaseNeighboursFragmentNavigator>() {

    /**
     * Year and month cursor that periodKeys walks backwards; mMonth stays 0 for yearly keys.
     */
    private var mMonth: Int = 0
    private var mYear: Int = 0
    var currentIndex: Int = 0
    /**
     * One-shot guard: once loadNeighbours has started, later calls return at once.
     */
    private var shouldEndPoll: Boolean = false

    /**
     * Periods in arrival order, which follows key order, newest first, so first() is the latest
     * loaded period.
     */
    private val list: MutableList<RedyNeighbours> = arrayListOf()
    val currentItem = MutableLiveData<RedyNeighbours>()

    /**
     * Set in loadNeighbours; anything reading them must run after that call.
     */
    private lateinit var calendar: Calendar
    private lateinit var calendarAuxiliary: Calendar

    private var monthsNames: List<String> = emptyList()

    private var myCompositeDisposable: CompositeDisposable? = null

    private val monthlyCalendar: Calendar = Calendar.getInstance()
    val currentItemMonthly = MutableLiveData<RedyNeighbours>()
    val startAt = MutableLiveData<RedyNeighbours>()

    companion object {
        const val BASE_NEIGHBOURS_MONTH_PERIOD = 1
        const val BASE_NEIGHBOURS_YEAR_PERIOD = 2
    }

    abstract fun periodType(): Int

    abstract fun currentPeriodMinusN(): Int

    abstract fun howManyEmptyScreenBeforeStop(): Int

    /**
     * Assumes onCreate has run, since the container is dereferenced with !!.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (!myCompositeDisposable!!.isDisposed) {
            myCompositeDisposable!!.dispose()
        }
        super.onDestroy(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        myCompositeDisposable = CompositeDisposable()
    }

    /**
     * Loads currentPeriodMinusN() periods from the latest back, one after the other, and stops
     * after howManyEmptyScreenBeforeStop() periods in a row with nothing calculated; then selects
     * the latest period (startAt). A failed period is skipped.
     */
    fun loadNeighbours(repository: NeighboursRepository) {
        if (shouldEndPoll) return
        shouldEndPoll = true
        setUpMonthNames()
        calendar = Calendar.getInstance()
        calendarAuxiliary = Calendar.getInstance()
        var emptyInARow = 0
        // concatMap keeps requests sequential and in key order; take(1) uses only each request's
        // first emission, and an error becomes an empty stream, so a failed period neither stops
        // the chain nor counts toward the empty streak.
        val disposable = Observable.fromIterable(periodKeys())
                .concatMap { key ->
                    repository.loadNeighbours(key.substring(0, 4), defineMonthInRequest(key))
                            .take(1)
                            .map { Pair(key, it) }
                            .onErrorResumeNext(Observable.empty())
                }
                .takeUntil(Predicate<Pair<String, RedyNeighbours>> { (_, item) ->
                    emptyInARow = if (item.isNotEmpty()) 0 else emptyInARow + 1
                    // takeUntil still emits the item that reaches the limit, then completes. With
                    // a limit of 3, results empty, full, empty, empty, empty stop after the fifth,
                    // which is still stored.
                    emptyInARow >= howManyEmptyScreenBeforeStop()
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (key, item) ->
                    if (!hasKeyInTheList(key.toInt())) {
                        // Keys already stored are skipped; monthly items label themselves from
                        // their own fields, yearly ones from the key.
                        if (periodType() == BASE_NEIGHBOURS_MONTH_PERIOD) includeItemMonthly(item)
                        else includeItem(item, key)
                    }
                }, { Timber.e(it) }, { if (list.isNotEmpty()) startAt.value = list.first() })
        // Tracked so onDestroy cancels a load still in flight; with no container from onCreate the
        // subscription goes untracked.
        myCompositeDisposable?.add(disposable)
    }

    // "yyyyMM" keys from the previous month back (monthly) or "yyyy" keys from this year back.
    private fun periodKeys(): List<String> {
        // Monthly keys start at the previous month (see getCurrentMonthKey); yearly keys start at
        // the current year.
        val first = if (periodType() == BASE_NEIGHBOURS_MONTH_PERIOD) getCurrentMonthKey() else getCurranYearKey()
        mYear = first.substring(0, 4).toInt()
        // A year key has no month digits, so mMonth becomes 0 and picks the yearly branch below.
        mMonth = if (first.length > 4) first.substring(4).toInt() else 0
        return (0 until currentPeriodMinusN()).map {
            val key = if (mMonth == 0) mYear.toString() else String.format("%d%02d", mYear, mMonth)
            // The key is captured before stepping back: a monthly start of yyyy02 with four
            // periods gives yyyy02, yyyy01, then months 12 and 11 of the year before.
            if (mMonth == 0) mYear -= 1 else manageTime()
            key
        }
    }

    fun changeTime(pageChangedTrack: Int) {
        currentIndex = pageChangedTrack
    }

    /**
     * Yearly path: the key becomes legend, year and value, so hasKeyInTheList finds the same key
     * later.
     */
    private fun includeItem(item: RedyNeighbours, currentYearMonthKey: String) {
        val year = currentYearMonthKey.substring(0, 4)
        item.legend = defineLegendPeriod(currentYearMonthKey)
        item.year = year.toInt()
        item.value = currentYearMonthKey.toInt()
        list.add(item)
        currentItem.value = item
    }

    private fun includeItemMonthly(item: RedyNeighbours) {
        // A zero value means the repository left it unset: the full month name is used and value
        // is rebuilt as a yyyyMM number.
        if (item.value == 0) {
            item.legend = monthsNames[item.month - 1]
            item.value = buildYearMonth(item.year, item.month)
        } else {
            item.legend = defineLegendPeriod(item.value.toString())
        }
        list.add(item)
        currentItemMonthly.value = item
    }

    // A four-character key is a year and is shown as is; longer keys are year-month values.
    private fun defineLegendPeriod(valueKey: String): String {
        // A four-character key is a year and stays as the label; longer keys go through
        // formatMonth.
        return if (valueKey.length != 4)
            formatMonth(valueKey.toInt())
        else
            valueKey
    }

    // Builds a "yyyyMM" key from the zero-based calendar month, wrapping January to month 12 of the previous year.
    private fun getCurrentMonthKey(): String {
        // Calendar.MONTH is zero-based, so the number read here already names the previous month
        // in one-based form: in March it reads 2 and the key ends in 02. January reads 0 and
        // becomes month 12 of the previous year.
        var currentMonth = calendar.get(Calendar.MONTH)
        var currentYear = calendar.get(Calendar.YEAR)

        if (currentMonth == 0) {
            calendar.set(Calendar.MONTH, 12)
            currentYear -= 1
            calendar.set(Calendar.YEAR, currentYear)
            currentMonth = 12
        }
        return String.format("%d%02d", currentYear, currentMonth)
    }

    private fun getCurranYearKey(): String {
        val year = calendar.get(Calendar.YEAR)
        return String.format("%d", year)
    }

    private fun hasKeyInTheList(yearMonth: Int): Boolean {
        // Compares against value, which holds the yyyyMM or yyyy number, so each key is stored at
        // most once.
        return !list.isEmpty() && list.any { it.value == yearMonth }
    }

    private fun defineMonthInRequest(yearMonth: String): String {
        var month = ""
        if (periodType() == BASE_NEIGHBOURS_MONTH_PERIOD) {
            // Monthly keys are yyyyMM, so the month is the two digits after the year; yearly
            // requests get no month digits.
            month = yearMonth.substring(4)
        }
        return month
    }

    private fun formatMonth(value: Int): String {
        // Zero stands for no period and gets no label.
        if (value == 0) return ""

        val monthFormatted: String
        val month = value.toString().substring(4)
        val year = value.toString().substring(0, 4)
        calendarAuxiliary.set(Calendar.YEAR, year.toInt() - 1)
        // Periods outside the current year show the year and the short month name, such as the
        // year followed by Dec for month 12 in an English locale; the current year shows only the
        // full month name.
        monthFormatted = if (year.toInt() != Calendar.getInstance().get(Calendar.YEAR))
            String.format(Locale.getDefault(), "%s %s", year, shortMonthName(month.toInt() - 1))
        else {
            monthsNames[month.toInt() - 1]
        }

        return monthFormatted
    }

    private fun setUpMonthNames() {
        val months = DateFormatSymbols(Locale.getDefault()).months
        monthsNames = months.toList()
    }

    private fun shortMonthName(month: Int): String {
        // Takes a zero-based index into the locale's short month names.
        return DateFormatSymbols(Locale.getDefault()).shortMonths[month]
    }

    private fun getMonthName(month: Int): String {
        return String.format("%02d", month)
    }

    private fun buildYearMonth(year: Int, month: Int): Int {
        // Pads the month to two digits, so month 3 of year Y becomes the number Y03.
        return String.format("%d%02d", year, month).toInt()
    }

    private fun manageTime() {
        // Steps back one month, wrapping below 1 to month 12 of the previous year.
        mMonth -= 1
        if (mMonth == 0 || mMonth < 1) {
            mMonth = 12
            mYear -= 1
        }
    }

}
