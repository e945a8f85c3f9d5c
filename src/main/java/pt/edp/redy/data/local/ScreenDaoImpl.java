package pt.edp.redy.data.local;

import android.database.Cursor;

import androidx.room.ab;
import androidx.room.i;
import androidx.room.v;
import androidx.room.y;

import io.reactivex.ak;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pt.edp.redy.domain.chart.Screen;

/**
 * Writes and reads `screens` rows, whose only column, name, is the primary key.
 */
public final class ScreenDaoImpl implements ScreenDao {
    private final v __db;

    private final i __insertionAdapterOfScreen;

    private final ab __preparedStmtOfClear;

    public ScreenDaoImpl(v __db) {
        this.__db = __db;
        this.__insertionAdapterOfScreen = new i<Screen>(__db) {
            @Override
            public String a() {
                // With OR FAIL, registering a name that already exists throws instead of replacing
                // it. registerScreen() then leaves before k() is reached.
                return "INSERT OR FAIL INTO `screens`(`name`) VALUES (?)";
            }

            @Override
            public void a(androidx.p.a.h stmt, Screen value) {
                // A null name leaves the placeholder without a value, which the NOT NULL column
                // rejects.
                if (value.getName() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getName());
                }
            }
        };
        this.__preparedStmtOfClear = new ab(__db) {
            @Override
            public String a() {
                final String _query = "DELETE FROM screens";
                return _query;
            }
        };
    }

    @Override
    public long registerScreen(Screen screen) {
        __db.h();
        try {
            long _result = __insertionAdapterOfScreen.b(screen);
            __db.k();
            return _result;
        } finally {
            __db.i();
        }
    }

    @Override
    public void clear() {
        // Same pattern as NeighbourDaoImpl.clear(): the statement is passed back in finally even
        // when the delete throws.
        final androidx.p.a.h _stmt = __preparedStmtOfClear.c();
        __db.h();
        try {
            _stmt.b();
            __db.k();
        } finally {
            __db.i();
            __preparedStmtOfClear.a(_stmt);
        }
    }

    @Override
    public ak<List<Screen>> getScreensWithName(String name) {
        final String _sql = "SELECT * FROM screens WHERE name == ?";
        final y _statement = y.a(_sql, 1);
        int _argIndex = 1;
        // A null name leaves the placeholder without a value. That never equals a stored name, so
        // the list comes back empty instead of the call throwing.
        if (name == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, name);
        }
        return ak.c(new Callable<List<Screen>>() {
            @Override
            public List<Screen> call() throws Exception {
                final Cursor _cursor = __db.a(_statement);
                try {
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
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
                _statement.a();
            }
        });
    }
}
