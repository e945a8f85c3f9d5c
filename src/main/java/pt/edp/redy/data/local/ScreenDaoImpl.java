/*
 * Keeps screen names in the `screens` table, where name is the primary key. registerScreen() adds
 * one name inside a transaction and returns its row id, and clear() removes every row through a
 * reused statement. getScreensWithName() returns a Single that looks up rows by exact name. Both
 * writes run at call time on the caller's thread, while the lookup runs only on subscription.
 */
package pt.edp.redy.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pt.edp.redy.domain.chart.Screen;

public final class ScreenDaoImpl implements ScreenDao {
    private final RoomDatabase __db;

    /**
     * Used only by registerScreen(); its OR FAIL clause decides what a duplicate name does.
     */
    private final EntityInsertionAdapter __insertionAdapterOfScreen;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public ScreenDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScreen = new EntityInsertionAdapter<Screen>(__db) {
            @Override
            public String createQuery() {
                // With OR FAIL, registering a name that already exists throws instead of replacing
                // it. registerScreen() then leaves before setTransactionSuccessful() is reached.
                return "INSERT OR FAIL INTO `screens`(`name`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Screen value) {
                // A null name is bound as SQL NULL, which the NOT NULL `name` column rejects.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM screens";
                return _query;
            }
        };
    }

    @Override
    public long registerScreen(Screen screen) {
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite rowid of the newly inserted row.
            long _result = __insertionAdapterOfScreen.insertAndReturnId(screen);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Deletes every stored name; the count of removed rows is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Single<List<Screen>> getScreensWithName(String name) {
        // name is the primary key, so the list holds at most one entry. A null argument binds
        // NULL, and `name == NULL` is never true in SQL, so it yields an empty list.
        final String _sql = "SELECT * FROM screens WHERE name == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return Single.fromCallable(new Callable<List<Screen>>() {
            @Override
            public List<Screen> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    // No match gives an empty list rather than an error, unlike
                    // NeighbourDaoImpl.get().
                    final List<Screen> _result = new ArrayList<Screen>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Screen _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item = new Screen(_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement returns to the pool only when the callable is collected, so
                // resubscribing reuses the bound name.
                _statement.release();
            }
        });
    }
}
