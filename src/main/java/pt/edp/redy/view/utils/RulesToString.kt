/*
 * Builds the short text shown in schedule list items: abbreviated weekday names and a start-to-end
 * time range. Day numbers become space-separated localized abbreviations. The two toListItemString
 * variants format an activity's start and end with zero padding, and the second one appends that
 * range after the days.
 */
package pt.edp.redy.view.utils

import android.content.Context
import pt.com.calrozo.redydata.d.schedule.Schedule as Activity
import pt.edp.edpc.redy.R

class RulesToString {

    companion object {

        fun getDaysOfTheWeekListItemString(daysOfWeek: IntArray, ctx: Context): String {
            var s = ""
            var countDays = 0

            // Values outside 0 to 6 add no text and are not counted.
            for (elem in daysOfWeek) {
                var str = ""

                // 0 is Sunday, 6 is Saturday
                when (elem) {
                    0 -> {
                        countDays++
                        str = ctx.getString(R.string.short_sunday)
                    }
                    1 -> {
                        countDays++
                        str = ctx.getString(R.string.short_monday)
                    }
                    2 -> {
                        countDays++
                        str = ctx.getString(R.string.short_tuesday)
                    }
                    3 -> {
                        countDays++
                        str = ctx.getString(R.string.short_wednesday)
                    }
                    4 -> {
                        countDays++
                        str = ctx.getString(R.string.short_thursday)
                    }
                    5 -> {
                        countDays++
                        str = ctx.getString(R.string.short_friday)
                    }
                    6 -> {
                        countDays++
                        str = ctx.getString(R.string.short_saturday)
                    }
                }

                if (str.isNotEmpty()) {
                    if (s.isNotEmpty()) {
                        str = " $str"
                    }
                    s = "$s$str"
                }
            }

            // countDays counts entries, not distinct days, so duplicates such as [1,1,2,3,4,5,6]
            // also reach 7 and show everyday.
            if (countDays == 7) {
                s = ctx.getString(R.string.everyday)
            }

            return s
        }

        fun toListItemString(activity: Activity, ctx: Context): String {
            var str = ""

            val start = activity.start
            val end = activity.end

            // If either end is missing the result is empty; 8:05 to 17:30 reads 08:05, the
            // localized to word, then 17:30.
            if (start != null && end != null) {
                str = addZero(start.hour) + ":" + addZero(start.minute) + " " + ctx.getString(R.string.to) + " " + addZero(end.hour) + ":" + addZero(end.minute)
            }

            return str
        }

        fun toListItemString(daysOfWeek: IntArray, activity: Activity?, ctx: Context): String {
            var str = getDaysOfTheWeekListItemString(daysOfWeek, ctx)

            activity?.let { act: Activity ->
                val start = act.start
                val end = act.end
                start?.let { st ->
                    end?.let { e ->
                        str = "$str ${addZero(st.hour)}h:${addZero(st.minute)}m to ${addZero(e.hour)}h:${addZero(e.minute)}m"
                    }
                }
            }

            return str
        }

        private fun addZero(number: Int): String {
            // Pads only single digits, so 7 gives 07 and 12 stays 12.
            return if (number < 10) "0$number" else "$number"
        }

    }
}
