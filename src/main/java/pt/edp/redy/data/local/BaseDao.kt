/*
 * Room insert, delete and update for any entity type; both inserts replace a row that has the same
 * primary key rather than fail.
 */
package pt.edp.redy.data.local

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg obj: T)

    @Delete
    fun delete(obj: T)

    @Update
    fun update(obj: T)
}
