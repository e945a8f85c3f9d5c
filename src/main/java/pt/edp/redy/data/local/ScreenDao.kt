/*
 * Room access to the screens table: inserting a Screen, finding screens by name, and deleting
 * every row.
 */
package pt.edp.redy.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import pt.edp.redy.domain.chart.Screen

@Dao
interface ScreenDao {

    /**
     * FAIL aborts the insert with a constraint exception on conflict; the Long returned is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun registerScreen(screen: Screen): Long

    @Query("SELECT * FROM screens WHERE name == :name")
    fun getScreensWithName(name: String): Single<List<Screen>>

    @Query("DELETE FROM screens")
    fun clear()
}
