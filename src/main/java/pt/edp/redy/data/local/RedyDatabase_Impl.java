package pt.edp.redy.data.local;

import androidx.room.n;
import androidx.room.x;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds one lazily created instance of each DAO, plus the definition of the `screens` and
 * `neighbours` tables.
 */
public final class RedyDatabase_Impl extends RedyDatabase {
    private volatile ScreenDao _screenDao;

    private volatile NeighboursDao _neighbourDao;

    @Override
    protected androidx.p.a.d_2 b(androidx.room.d_2 configuration) {
        final x _openCallback = new x(configuration, new x.a_2(11) {
            @Override
            public void b(androidx.p.a.c_2 _db) {
                // Each table has a single-column primary key: `name` for screens and `yearMonth`
                // for neighbours, so each yearMonth holds at most one row. Every column is NOT
                // NULL.
                _db.c("CREATE TABLE IF NOT EXISTS `screens` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                _db.c("CREATE TABLE IF NOT EXISTS `neighbours` (`emptyMessage` TEXT NOT NULL, `serverError` INTEGER NOT NULL, `yearMonth` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `allNeighbors` TEXT NOT NULL, `myValues` TEXT NOT NULL, `topNeighbors` TEXT NOT NULL, `calculated` INTEGER NOT NULL, `icon` TEXT NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `period` TEXT NOT NULL, PRIMARY KEY(`yearMonth`))");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
                // The hash written here is the same string passed as the first constant after this
                // callback; the two must stay identical.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, \"586f05812f2b76ad55fc0d289e28fcf2\")");
            }

            @Override
            public void a(androidx.p.a.c_2 _db) {
                // Both tables are dropped outright, so every stored row is lost rather than
                // carried over.
                _db.c("DROP TABLE IF EXISTS `screens`");
                _db.c("DROP TABLE IF EXISTS `neighbours`");
            }

            @Override
            protected void d(androidx.p.a.c_2 _db) {
                if (RedyDatabase_Impl.this.d != null) {
                    int _size = RedyDatabase_Impl.this.d.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RedyDatabase_Impl.this.d.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void c(androidx.p.a.c_2 _db) {
                RedyDatabase_Impl.this.b = _db;
                RedyDatabase_Impl.this.a(_db);
                if (RedyDatabase_Impl.this.d != null) {
                    int _size = RedyDatabase_Impl.this.d.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RedyDatabase_Impl.this.d.get(_i).b(_db);
                    }
                }
            }

            // Compares the expected shape of each table with what is on disk. When they differ it
            // throws IllegalStateException listing both, so a table altered without updating these
            // lists stops the open. Every column is marked required, and only name and yearMonth
            // carry primary-key position 1.
            @Override
            protected void e(androidx.p.a.c_2 _db) {
                final HashMap<String, androidx.room.d.b_2.a_2> _columnsScreens = new HashMap<String, androidx.room.d.b_2.a_2>(1);
                _columnsScreens.put("name", new androidx.room.d.b_2.a_2("name", "TEXT", true, 1));
                final HashSet<androidx.room.d.b_2.b_3> _foreignKeysScreens = new HashSet<androidx.room.d.b_2.b_3>(0);
                final HashSet<androidx.room.d.b_2.d_2> _indicesScreens = new HashSet<androidx.room.d.b_2.d_2>(0);
                final androidx.room.d.b_2 _infoScreens = new androidx.room.d.b_2("screens", _columnsScreens, _foreignKeysScreens, _indicesScreens);
                final androidx.room.d.b_2 _existingScreens = androidx.room.d.b_2.a(_db, "screens");
                if (!_infoScreens.equals(_existingScreens)) {
                    throw new IllegalStateException("Migration didn't properly handle screens(pt.edp.redy.domain.model.Screen).\n"
                            + " Expected:\n" + _infoScreens + "\n"
                            + " Found:\n" + _existingScreens);
                }
                // There are thirteen columns, matching the CREATE statement, the insert and update
                // statements in NeighbourDaoImpl and the cursor reads there. Adding or renaming
                // one means editing all of them.
                final HashMap<String, androidx.room.d.b_2.a_2> _columnsNeighbours = new HashMap<String, androidx.room.d.b_2.a_2>(13);
                _columnsNeighbours.put("emptyMessage", new androidx.room.d.b_2.a_2("emptyMessage", "TEXT", true, 0));
                _columnsNeighbours.put("serverError", new androidx.room.d.b_2.a_2("serverError", "INTEGER", true, 0));
                _columnsNeighbours.put("yearMonth", new androidx.room.d.b_2.a_2("yearMonth", "INTEGER", true, 1));
                _columnsNeighbours.put("title", new androidx.room.d.b_2.a_2("title", "TEXT", true, 0));
                _columnsNeighbours.put("body", new androidx.room.d.b_2.a_2("body", "TEXT", true, 0));
                _columnsNeighbours.put("allNeighbors", new androidx.room.d.b_2.a_2("allNeighbors", "TEXT", true, 0));
                _columnsNeighbours.put("myValues", new androidx.room.d.b_2.a_2("myValues", "TEXT", true, 0));
                _columnsNeighbours.put("topNeighbors", new androidx.room.d.b_2.a_2("topNeighbors", "TEXT", true, 0));
                _columnsNeighbours.put("calculated", new androidx.room.d.b_2.a_2("calculated", "INTEGER", true, 0));
                _columnsNeighbours.put("icon", new androidx.room.d.b_2.a_2("icon", "TEXT", true, 0));
                _columnsNeighbours.put("month", new androidx.room.d.b_2.a_2("month", "INTEGER", true, 0));
                _columnsNeighbours.put("year", new androidx.room.d.b_2.a_2("year", "INTEGER", true, 0));
                _columnsNeighbours.put("period", new androidx.room.d.b_2.a_2("period", "TEXT", true, 0));
                final HashSet<androidx.room.d.b_2.b_3> _foreignKeysNeighbours = new HashSet<androidx.room.d.b_2.b_3>(0);
                final HashSet<androidx.room.d.b_2.d_2> _indicesNeighbours = new HashSet<androidx.room.d.b_2.d_2>(0);
                final androidx.room.d.b_2 _infoNeighbours = new androidx.room.d.b_2("neighbours", _columnsNeighbours, _foreignKeysNeighbours, _indicesNeighbours);
                final androidx.room.d.b_2 _existingNeighbours = androidx.room.d.b_2.a(_db, "neighbours");
                if (!_infoNeighbours.equals(_existingNeighbours)) {
                    throw new IllegalStateException("Migration didn't properly handle neighbours(pt.edp.redy.domain.model.neighbours.RedyNeighbours).\n"
                            + " Expected:\n" + _infoNeighbours + "\n"
                            + " Found:\n" + _existingNeighbours);
                }
            }
        }, "586f05812f2b76ad55fc0d289e28fcf2", "eaa0b3103f11490c7e8de20396441005");
        final androidx.p.a.d_2.b_2 _sqliteConfig = androidx.p.a.d_2.b_2.a(configuration.b).a(configuration.c).a(_openCallback).a();
        final androidx.p.a.d_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected n c() {
        return new n(this, "screens", "neighbours");
    }

    @Override
    public void d() {
        // Both deletes sit in one try. The checkpoint and VACUUM are in finally, so they are
        // attempted even when a delete throws.
        super.g();
        final androidx.p.a.c_2 _db = super.b().b();
        try {
            super.h();
            _db.c("DELETE FROM `screens`");
            _db.c("DELETE FROM `neighbours`");
            super.k();
        } finally {
            super.i();
            _db.b("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.e()) {
                _db.c("VACUUM");
            }
        }
    }

    @Override
    public ScreenDao screenDao() {
        // Double-checked creation. The volatile field lets the unlocked read see a fully built
        // object, and the second check under the lock keeps two threads from each creating one.
        if (_screenDao != null) {
            return _screenDao;
        } else {
            synchronized(this) {
                if(_screenDao == null) {
                    _screenDao = new ScreenDaoImpl(this);
                }
                return _screenDao;
            }
        }
    }

    @Override
    public NeighboursDao neighbourDao() {
        // Same pattern as screenDao(), guarding _neighbourDao.
        if (_neighbourDao != null) {
            return _neighbourDao;
        } else {
            synchronized(this) {
                if(_neighbourDao == null) {
                    _neighbourDao = new NeighbourDaoImpl(this);
                }
                return _neighbourDao;
            }
        }
    }
}
