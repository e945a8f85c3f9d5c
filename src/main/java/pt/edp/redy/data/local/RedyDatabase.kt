package pt.edp.redy.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pt.edp.redy.domain.chart.Screen
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours

/**
 * Room database of the screens seen and the neighbours comparison cache; RedyDatabase_Impl is its
 * committed generated implementation.
 */
@Database(entities = [Screen::class, RedyNeighbours::class], version = 11, exportSchema = false)
@TypeConverters(RedyConverters::class)
abstract class RedyDatabase : RoomDatabase() {

    abstract fun screenDao(): ScreenDao

    abstract fun neighbourDao(): NeighboursDao
}
