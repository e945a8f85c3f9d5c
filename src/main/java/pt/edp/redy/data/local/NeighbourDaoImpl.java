/*
 * Maps RedyNeighbours objects to rows of the `neighbours` table and back, with one row per
 * yearMonth. The constructor prepares five statement holders on the shared RoomDatabase: two
 * insert adapters that differ only in their conflict clause, a delete and an update keyed by
 * yearMonth, and a reusable DELETE of all rows. The write methods run at once on the caller's
 * thread through these holders. getAll() and get() bind their SQL when called but query only when
 * the returned Single is subscribed. Both readers build each RedyNeighbours by passing eleven
 * columns to its constructor and then set emptyMessage and serverError through setters.
 */
package pt.edp.redy.data.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pt.edp.redy.domain.chart.neighbours.RedyNeighbours;

/**
 * Reads and writes RedyNeighbours rows in `neighbours`, keyed by yearMonth. Every write runs
 * between beginTransaction() and endTransaction(). endTransaction() is in finally, so it runs even when the statement throws,
 * while setTransactionSuccessful() is reached only after the statement returns normally.
 */
public final class NeighbourDaoImpl implements NeighboursDao {
    /**
     * Every adapter built in the constructor runs on this database, each write method wraps its
     * statement in this database's transaction, and both readers query through it.
     */
    private final RoomDatabase __db;

    /**
     * INSERT OR REPLACE adapter, used only by insert(); a row whose yearMonth already exists is
     * replaced instead of causing an error.
     */
    private final EntityInsertionAdapter __insertionAdapter;

    /**
     * INSERT OR ABORT adapter, used only by insertAll(); a yearMonth already in the table makes
     * the insert throw.
     */
    private final EntityInsertionAdapter __insertionAdapterOfRedyNeighbours;

    /**
     * Deletes by primary key alone: only getYearMonth() of the passed object is bound, so its
     * other fields have no effect on which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRedyNeighbours;

    /**
     * Rewrites all thirteen columns of the row whose yearMonth equals the passed object's
     * yearMonth.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRedyNeighbours;

    /**
     * A single DELETE without a WHERE clause, lent out by acquire() and given back by release() in
     * clear().
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Only builds the holders; none of their SQL runs until the matching DAO method is called.
     */
    public NeighbourDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<RedyNeighbours>(__db) {
            @Override
            public String createQuery() {
                // REPLACE removes any row with the same yearMonth before inserting this one.
                // Example: inserting two objects with yearMonth 7 one after the other leaves one
                // row, holding the second object's values.
                return "INSERT OR REPLACE INTO `neighbours`(`emptyMessage`,`serverError`,`yearMonth`,`title`,`body`,`allNeighbors`,`myValues`,`topNeighbors`,`calculated`,`icon`,`month`,`year`,`period`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RedyNeighbours value) {
                // Null strings are bound as SQL NULL. The `neighbours` table declares every column
                // NOT NULL, so a null field makes the statement fail with a constraint error, and
                // the enclosing transaction is not marked successful.
                if (value.getEmptyMessage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEmptyMessage());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0. getAll() and get() read any non-zero
                // value back as true.
                _tmp = value.getServerError() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                // Placeholder positions must follow the column list in createQuery() exactly. yearMonth is
                // third, while month and year are eleventh and twelfth.
                stmt.bindLong(3, value.getYearMonth());
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBody());
                }
                if (value.getAllNeighbors() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAllNeighbors());
                }
                if (value.getMyValues() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMyValues());
                }
                if (value.getTopNeighbors() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTopNeighbors());
                }
                final int _tmp_1;
                _tmp_1 = value.getCalculated() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                if (value.getIcon() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getIcon());
                }
                stmt.bindLong(11, value.getMonth());
                stmt.bindLong(12, value.getYear());
                if (value.getPeriod() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPeriod());
                }
            }
        };
        this.__insertionAdapterOfRedyNeighbours = new EntityInsertionAdapter<RedyNeighbours>(__db) {
            @Override
            public String createQuery() {
                // The bindings below are the same thirteen as in the REPLACE adapter, and the
                // UPDATE adapter repeats them. A change to the column list has to be made in all
                // three, keeping positions in step.
                return "INSERT OR ABORT INTO `neighbours`(`emptyMessage`,`serverError`,`yearMonth`,`title`,`body`,`allNeighbors`,`myValues`,`topNeighbors`,`calculated`,`icon`,`month`,`year`,`period`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RedyNeighbours value) {
                if (value.getEmptyMessage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEmptyMessage());
                }
                final int _tmp;
                _tmp = value.getServerError() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getYearMonth());
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBody());
                }
                if (value.getAllNeighbors() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAllNeighbors());
                }
                if (value.getMyValues() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMyValues());
                }
                if (value.getTopNeighbors() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTopNeighbors());
                }
                final int _tmp_1;
                _tmp_1 = value.getCalculated() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                if (value.getIcon() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getIcon());
                }
                stmt.bindLong(11, value.getMonth());
                stmt.bindLong(12, value.getYear());
                if (value.getPeriod() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPeriod());
                }
            }
        };
        this.__deletionAdapterOfRedyNeighbours = new EntityDeletionOrUpdateAdapter<RedyNeighbours>(__db) {
            @Override
            public String createQuery() {
                // The key alone picks the row; if no row has that yearMonth, nothing is deleted
                // and no error is raised.
                return "DELETE FROM `neighbours` WHERE `yearMonth` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RedyNeighbours value) {
                stmt.bindLong(1, value.getYearMonth());
            }
        };
        this.__updateAdapterOfRedyNeighbours = new EntityDeletionOrUpdateAdapter<RedyNeighbours>(__db) {
            @Override
            public String createQuery() {
                // yearMonth is both assigned (third placeholder) and matched in WHERE (fourteenth)
                // with the same value, so an update never moves a row to another key. If no row
                // matches, nothing changes and no error is raised.
                return "UPDATE OR ABORT `neighbours` SET `emptyMessage` = ?,`serverError` = ?,`yearMonth` = ?,`title` = ?,`body` = ?,`allNeighbors` = ?,`myValues` = ?,`topNeighbors` = ?,`calculated` = ?,`icon` = ?,`month` = ?,`year` = ?,`period` = ? WHERE `yearMonth` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RedyNeighbours value) {
                if (value.getEmptyMessage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEmptyMessage());
                }
                final int _tmp;
                _tmp = value.getServerError() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getYearMonth());
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBody());
                }
                if (value.getAllNeighbors() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAllNeighbors());
                }
                if (value.getMyValues() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMyValues());
                }
                if (value.getTopNeighbors() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTopNeighbors());
                }
                final int _tmp_1;
                _tmp_1 = value.getCalculated() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                if (value.getIcon() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getIcon());
                }
                stmt.bindLong(11, value.getMonth());
                stmt.bindLong(12, value.getYear());
                if (value.getPeriod() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPeriod());
                }
                // Fills the WHERE placeholder with the same key that was bound in position 3.
                stmt.bindLong(14, value.getYearMonth());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unlike the delete adapter, this has no WHERE clause, so every row is removed.
                final String _query = "DELETE FROM neighbours";
                return _query;
            }
        };
    }

    @Override
    public void insert(RedyNeighbours neighbour) {
        __db.beginTransaction();
        try {
            // With REPLACE, a second insert for an existing yearMonth overwrites the row rather
            // than failing.
            __insertionAdapter.insert(neighbour);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(RedyNeighbours... neighbours) {
        __db.beginTransaction();
        try {
            // All given rows go through one transaction. A duplicate key throws before setTransactionSuccessful()
            // is reached.
            __insertionAdapterOfRedyNeighbours.insert(neighbours);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(RedyNeighbours neighbour) {
        __db.beginTransaction();
        try {
            // handle() returns the number of deleted rows, which is dropped here, so deleting a
            // key that is not stored passes silently.
            __deletionAdapterOfRedyNeighbours.handle(neighbour);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(RedyNeighbours neighbour) {
        __db.beginTransaction();
        try {
            // As with delete(), the count of changed rows is dropped, so updating a missing
            // yearMonth does not insert it and does not throw.
            __updateAdapterOfRedyNeighbours.handle(neighbour);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The statement is taken before the try and passed back to __preparedStmtOfClear in
        // finally, after endTransaction(), even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Removes every row of `neighbours`; the returned count of deleted rows is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Single<List<RedyNeighbours>> getAll() {
        // Largest key first. Example: stored keys 5, 9 and 7 come back in the order 9, 7, 5.
        final String _sql = "SELECT * FROM neighbours ORDER BY yearMonth DESC";
        // Takes no arguments. One query object is built per getAll() call and shared by every
        // subscription to the returned Single.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // fromCallable defers the query until subscription and runs it on the subscribing thread,
        // so callers choose the thread with subscribeOn. Each new subscription reads the table
        // again.
        return Single.fromCallable(new Callable<List<RedyNeighbours>>() {
            @Override
            public List<RedyNeighbours> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are found by name, so their order in the table does not matter. A
                    // missing column throws IllegalArgumentException, which the Single delivers as
                    // an error.
                    final int _cursorIndexOfEmptyMessage = _cursor.getColumnIndexOrThrow("emptyMessage");
                    final int _cursorIndexOfServerError = _cursor.getColumnIndexOrThrow("serverError");
                    final int _cursorIndexOfYearMonth = _cursor.getColumnIndexOrThrow("yearMonth");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
                    final int _cursorIndexOfAllNeighbors = _cursor.getColumnIndexOrThrow("allNeighbors");
                    final int _cursorIndexOfMyValues = _cursor.getColumnIndexOrThrow("myValues");
                    final int _cursorIndexOfTopNeighbors = _cursor.getColumnIndexOrThrow("topNeighbors");
                    final int _cursorIndexOfCalculated = _cursor.getColumnIndexOrThrow("calculated");
                    final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
                    final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
                    final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
                    final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
                    // The list is sized from the row count. An empty table yields an empty list,
                    // not an error.
                    final List<RedyNeighbours> _result = new ArrayList<RedyNeighbours>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RedyNeighbours _item;
                        final int _tmpYearMonth;
                        _tmpYearMonth = _cursor.getInt(_cursorIndexOfYearMonth);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpBody;
                        _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        final String _tmpAllNeighbors;
                        _tmpAllNeighbors = _cursor.getString(_cursorIndexOfAllNeighbors);
                        final String _tmpMyValues;
                        _tmpMyValues = _cursor.getString(_cursorIndexOfMyValues);
                        final String _tmpTopNeighbors;
                        _tmpTopNeighbors = _cursor.getString(_cursorIndexOfTopNeighbors);
                        final boolean _tmpCalculated;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCalculated);
                        _tmpCalculated = _tmp != 0;
                        final String _tmpIcon;
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        final int _tmpMonth;
                        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
                        final int _tmpYear;
                        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                        final String _tmpPeriod;
                        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
                        // The constructor takes eleven values. emptyMessage and serverError are
                        // not among them, so they are read and set just after construction.
                        _item = new RedyNeighbours(_tmpYearMonth,_tmpTitle,_tmpBody,_tmpAllNeighbors,_tmpMyValues,_tmpTopNeighbors,_tmpCalculated,_tmpIcon,_tmpMonth,_tmpYear,_tmpPeriod);
                        final String _tmpEmptyMessage;
                        _tmpEmptyMessage = _cursor.getString(_cursorIndexOfEmptyMessage);
                        _item.setEmptyMessage(_tmpEmptyMessage);
                        final boolean _tmpServerError;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfServerError);
                        _tmpServerError = _tmp_1 != 0;
                        _item.setServerError(_tmpServerError);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally releases it even when a column read throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query object is returned to RoomSQLiteQuery's pool only when this callable
                // is garbage collected, so it stays usable for repeated subscriptions.
                _statement.release();
            }
        });
    }

    @Override
    public Single<RedyNeighbours> get(int yearMonth) {
        final String _sql = "SELECT * FROM neighbours WHERE yearMonth == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The key is bound when get() is called, so every subscription to this Single queries the
        // yearMonth passed here.
        _statement.bindLong(_argIndex, yearMonth);
        return Single.fromCallable(new Callable<RedyNeighbours>() {
            @Override
            public RedyNeighbours call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfEmptyMessage = _cursor.getColumnIndexOrThrow("emptyMessage");
                    final int _cursorIndexOfServerError = _cursor.getColumnIndexOrThrow("serverError");
                    final int _cursorIndexOfYearMonth = _cursor.getColumnIndexOrThrow("yearMonth");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
                    final int _cursorIndexOfAllNeighbors = _cursor.getColumnIndexOrThrow("allNeighbors");
                    final int _cursorIndexOfMyValues = _cursor.getColumnIndexOrThrow("myValues");
                    final int _cursorIndexOfTopNeighbors = _cursor.getColumnIndexOrThrow("topNeighbors");
                    final int _cursorIndexOfCalculated = _cursor.getColumnIndexOrThrow("calculated");
                    final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
                    final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
                    final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
                    final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
                    final RedyNeighbours _result;
                    // Only the first row is read; yearMonth is the primary key, so there is at
                    // most one.
                    if(_cursor.moveToFirst()) {
                        final int _tmpYearMonth;
                        _tmpYearMonth = _cursor.getInt(_cursorIndexOfYearMonth);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpBody;
                        _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        final String _tmpAllNeighbors;
                        _tmpAllNeighbors = _cursor.getString(_cursorIndexOfAllNeighbors);
                        final String _tmpMyValues;
                        _tmpMyValues = _cursor.getString(_cursorIndexOfMyValues);
                        final String _tmpTopNeighbors;
                        _tmpTopNeighbors = _cursor.getString(_cursorIndexOfTopNeighbors);
                        final boolean _tmpCalculated;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCalculated);
                        _tmpCalculated = _tmp != 0;
                        final String _tmpIcon;
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        final int _tmpMonth;
                        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
                        final int _tmpYear;
                        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                        final String _tmpPeriod;
                        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
                        _result = new RedyNeighbours(_tmpYearMonth,_tmpTitle,_tmpBody,_tmpAllNeighbors,_tmpMyValues,_tmpTopNeighbors,_tmpCalculated,_tmpIcon,_tmpMonth,_tmpYear,_tmpPeriod);
                        final String _tmpEmptyMessage;
                        _tmpEmptyMessage = _cursor.getString(_cursorIndexOfEmptyMessage);
                        _result.setEmptyMessage(_tmpEmptyMessage);
                        final boolean _tmpServerError;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfServerError);
                        _tmpServerError = _tmp_1 != 0;
                        _result.setServerError(_tmpServerError);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // No matching row ends the Single with EmptyResultSetException instead of
                        // emitting a value. Example: get(3) on a table without key 3 errors with a
                        // message that includes the SELECT text.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // As in getAll(), the bound query is released only when this callable is
                // collected.
                _statement.release();
            }
        });
    }
}
