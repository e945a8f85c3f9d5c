/*
 * Room type converters that store a Screen as its name string and a Date as epoch milliseconds.
 */
package pt.edp.redy.data.local

import androidx.room.TypeConverter
import pt.edp.redy.domain.chart.Screen
import java.util.Date

class RedyConverters {

    /**
     * Rebuilds a Screen from its name alone.
     */
    @TypeConverter
    fun toScreen(name: String) = Screen(name)

    @TypeConverter
    fun fromScreenToString(screen: Screen) = screen.name

    @TypeConverter
    fun fromLongToDate(timestamp: Long) = Date(timestamp)

    @TypeConverter
    fun fromDateToLong(date: Date) = date.time

}
