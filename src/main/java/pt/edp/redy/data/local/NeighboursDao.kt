/*
 * Room access to the neighbours table, adding month-based reads and a full wipe to the BaseDao
 * operations.
 */
package pt.edp.redy.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours

@Dao
interface NeighboursDao: BaseDao<RedyNeighbours> {

    @Query("SELECT * FROM neighbours ORDER BY yearMonth DESC")
    fun getAll(): Single<List<RedyNeighbours>>

    /**
     * Room's RxJava Single fails with EmptyResultSetException when no row has this yearMonth.
     */
    @Query("SELECT * FROM neighbours WHERE yearMonth == :yearMonth")
    fun get(yearMonth: Int): Single<RedyNeighbours>

    @Query("DELETE FROM neighbours")
    fun clear()
}
