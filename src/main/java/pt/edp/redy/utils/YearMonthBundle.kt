package pt.edp.redy.utils

import android.os.Bundle
import java.util.Calendar

/**
 * Arguments for the time pickers: the hour goes under "YEAR" and the minute under "MONTH", the
 * keys AbstractTimePickerDialogFragment reads.
 */
fun toYearMonthBundle(calendar: Calendar): Bundle {
    val bundle = Bundle()
    bundle.putInt("YEAR", calendar.get(Calendar.HOUR_OF_DAY))
    bundle.putInt("MONTH", calendar.get(Calendar.MINUTE))
    return bundle
}
