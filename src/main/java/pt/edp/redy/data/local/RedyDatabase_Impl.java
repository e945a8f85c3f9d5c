/*
 * Builds the SQLite open helper for a schema with two tables, `screens` and `neighbours`, and
 * hands out one DAO instance per table. The RoomOpenHelper delegate creates the tables and the
 * identity row on a fresh database, drops them on request, forwards create and open events to
 * registered callbacks, and after a migration compares each table with the expected column set.
 * The invalidation tracker watches both tables, and clearAllTables() empties them in one
 * transaction before checkpointing and vacuuming the file.
 */
package pt.edp.redy.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class RedyDatabase_Impl extends RedyDatabase {
    /**
     * screenDao() reads this without a lock on its fast path. volatile makes a DAO built under the
     * lock visible to other threads.
     */
    private volatile ScreenDao _screenDao;

    private volatile NeighboursDao _neighbourDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 11 is passed as the schema version that RoomOpenHelper records and checks when the
        // database is opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `screens` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                // Column names, types, NOT NULL flags and the yearMonth primary key must agree
                // with the map in validateMigration() and with the column lists in
                // NeighbourDaoImpl.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `neighbours` (`emptyMessage` TEXT NOT NULL, `serverError` INTEGER NOT NULL, `yearMonth` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `allNeighbors` TEXT NOT NULL, `myValues` TEXT NOT NULL, `topNeighbors` TEXT NOT NULL, `calculated` INTEGER NOT NULL, `icon` TEXT NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `period` TEXT NOT NULL, PRIMARY KEY(`yearMonth`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
                // The hash written here is the same string given as the identity hash to
                // RoomOpenHelper after the delegate; the two must stay identical.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, \"586f05812f2b76ad55fc0d289e28fcf2\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `screens`");
                _db.execSQL("DROP TABLE IF EXISTS `neighbours`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, hence the guard before the
                // loop.
                if (RedyDatabase_Impl.this.mCallbacks != null) {
                    int _size = RedyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RedyDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before the callbacks
                // run, so they see an initialized database object.
                RedyDatabase_Impl.this.mDatabase = _db;
                RedyDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (RedyDatabase_Impl.this.mCallbacks != null) {
                    int _size = RedyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RedyDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsScreens = new HashMap<String, TableInfo.Column>(1);
                // Column arguments are name, type, not-null flag and position in the primary key,
                // with 0 for columns outside it. Here name is the whole key.
                _columnsScreens.put("name", new TableInfo.Column("name", "TEXT", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScreens = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScreens = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScreens = new TableInfo("screens", _columnsScreens, _foreignKeysScreens, _indicesScreens);
                final TableInfo _existingScreens = TableInfo.read(_db, "screens");
                if (!_infoScreens.equals(_existingScreens)) {
                    throw new IllegalStateException("Migration didn't properly handle screens(pt.edp.redy.domain.chart.Screen).\n"
                            + " Expected:\n" + _infoScreens + "\n"
                            + " Found:\n" + _existingScreens);
                }
                // Thirteen columns, with yearMonth at key position 1. Example: if a migration left
                // `period` nullable, TableInfo.read reports it as not NOT NULL, equals fails and
                // the exception prints both descriptions.
                final HashMap<String, TableInfo.Column> _columnsNeighbours = new HashMap<String, TableInfo.Column>(13);
                _columnsNeighbours.put("emptyMessage", new TableInfo.Column("emptyMessage", "TEXT", true, 0));
                _columnsNeighbours.put("serverError", new TableInfo.Column("serverError", "INTEGER", true, 0));
                _columnsNeighbours.put("yearMonth", new TableInfo.Column("yearMonth", "INTEGER", true, 1));
                _columnsNeighbours.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsNeighbours.put("body", new TableInfo.Column("body", "TEXT", true, 0));
                _columnsNeighbours.put("allNeighbors", new TableInfo.Column("allNeighbors", "TEXT", true, 0));
                _columnsNeighbours.put("myValues", new TableInfo.Column("myValues", "TEXT", true, 0));
                _columnsNeighbours.put("topNeighbors", new TableInfo.Column("topNeighbors", "TEXT", true, 0));
                _columnsNeighbours.put("calculated", new TableInfo.Column("calculated", "INTEGER", true, 0));
                _columnsNeighbours.put("icon", new TableInfo.Column("icon", "TEXT", true, 0));
                _columnsNeighbours.put("month", new TableInfo.Column("month", "INTEGER", true, 0));
                _columnsNeighbours.put("year", new TableInfo.Column("year", "INTEGER", true, 0));
                _columnsNeighbours.put("period", new TableInfo.Column("period", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNeighbours = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNeighbours = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNeighbours = new TableInfo("neighbours", _columnsNeighbours, _foreignKeysNeighbours, _indicesNeighbours);
                final TableInfo _existingNeighbours = TableInfo.read(_db, "neighbours");
                if (!_infoNeighbours.equals(_existingNeighbours)) {
                    throw new IllegalStateException("Migration didn't properly handle neighbours(pt.edp.redy.domain.chart.neighbours.RedyNeighbours).\n"
                            + " Expected:\n" + _infoNeighbours + "\n"
                            + " Found:\n" + _existingNeighbours);
                }
            }
        }, "586f05812f2b76ad55fc0d289e28fcf2", "eaa0b3103f11490c7e8de20396441005");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Naming both tables lets change notifications cover writes to either of them.
        return new InvalidationTracker(this, "screens", "neighbours");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was configured to allow main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            _db.execSQL("DELETE FROM `screens`");
            _db.execSQL("DELETE FROM `neighbours`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally after endTransaction(), so the checkpoint is requested even
            // when a delete failed. VACUUM runs only outside a transaction, because SQLite refuses
            // it inside one; if the caller still holds an outer transaction, it is skipped.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ScreenDao screenDao() {
        // Double-checked locking: the unlocked read returns an existing DAO, and the re-check
        // under the lock leaves concurrent first callers with one shared instance.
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
        // Same double-checked pattern as screenDao(), giving one NeighbourDaoImpl per database.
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
