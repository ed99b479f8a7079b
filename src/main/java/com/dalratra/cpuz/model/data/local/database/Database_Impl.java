/*
 * Concrete Room database for the RandomUser table at schema version 1. createOpenHelper wires a
 * RoomOpenHelper delegate into the helper factory from the configuration; the delegate creates,
 * drops, validates and opens the schema. onOpen hands the live connection to the base class before
 * the invalidation tracker starts. createInvalidationTracker watches the single table,
 * clearAllTables empties it, and randomUserDao lazily builds one DAO that every caller of this
 * database instance shares. No type converters, auto-migration specs or auto migrations are
 * declared.
 */
package com.dalratra.cpuz.model.data.local.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.InvalidationTracker;

import com.dalratra.cpuz.model.data.local.database.dao.RandomUserDao;
import com.dalratra.cpuz.model.data.local.database.dao.RandomUserDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Database_Impl extends Database {
  /**
   * Written at most once, under the lock in randomUserDao; volatile makes the finished DAO visible
   * to threads that read it without locking.
   */
  private volatile RandomUserDao _randomUserDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version that RoomOpenHelper compares with the stored
    // version to decide whether to create, migrate or simply open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a null id lets SQLite assign the
        // next rowid; every other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RandomUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gender` TEXT, `email` TEXT, `phone` TEXT, `cell` TEXT, `title` TEXT, `first` TEXT, `last` TEXT, `city` TEXT, `state` TEXT, `country` TEXT, `postcode` TEXT, `large` TEXT, `medium` TEXT, `thumbnail` TEXT)");
        // Room's bookkeeping table holds one row, id 42, carrying the same identity hash that is
        // passed to RoomOpenHelper below; RoomOpenHelper reads this row on open to check the
        // stored schema against this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee55c1e6f4e4b7f9e11cdd751da5cc28')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only RandomUser is dropped, and registered callbacks are then told that existing data
        // was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `RandomUser`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before internalInitInvalidationTracker runs, because the
        // tracker and any onOpen callbacks work through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Expected schema: each Column gives name, affinity, notNull, primary-key position (1 for
        // id, 0 for the rest), default value and origin, and the set must match the CREATE TABLE
        // statement above column for column.
        final HashMap<String, TableInfo.Column> _columnsRandomUser = new HashMap<String, TableInfo.Column>(15);
        _columnsRandomUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsRandomUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("cell", new TableInfo.Column("cell", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("first", new TableInfo.Column("first", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("last", new TableInfo.Column("last", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("large", new TableInfo.Column("large", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("medium", new TableInfo.Column("medium", "TEXT", false, 0, null, 1));
        _columnsRandomUser.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRandomUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRandomUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRandomUser = new TableInfo("RandomUser", _columnsRandomUser, _foreignKeysRandomUser, _indicesRandomUser);
        // TableInfo.read inspects the live table, and equals compares columns, foreign keys and
        // indices, so an added, renamed or retyped column fails validation with both descriptions
        // in the message.
        final TableInfo _existingRandomUser = TableInfo.read(_db, "RandomUser");
        if (!_infoRandomUser.equals(_existingRandomUser)) {
          return new RoomOpenHelper.ValidationResult(false, "RandomUser(com.dalratra.cpuz.model.data.local.database.entities.RandomUser).\n"
                  + " Expected:\n" + _infoRandomUser + "\n"
                  + " Found:\n" + _existingRandomUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee55c1e6f4e4b7f9e11cdd751da5cc28", "253ae3a662100d303035a1a1d8d52943");
    final Context _context = config.context;
    final String _name = config.name;
    // The SQLite helper needs a Context, and a null one is rejected here rather than failing later
    // inside the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so the tracker maps only RandomUser.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RandomUser");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread. The delete runs inside a transaction, and endTransaction in
    // finally rolls it back if setTransactionSuccessful was not reached.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RandomUser`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves write-ahead-log pages into the main file, and its cursor is closed
      // at once; SQLite refuses VACUUM inside a transaction, so space is reclaimed only when no
      // outer transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // RandomUserDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(RandomUserDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public RandomUserDao randomUserDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside synchronized stops two racing threads from each creating a RandomUserDao_Impl.
    if (_randomUserDao != null) {
      return _randomUserDao;
    } else {
      synchronized(this) {
        if(_randomUserDao == null) {
          _randomUserDao = new RandomUserDao_Impl(this);
        }
        return _randomUserDao;
      }
    }
  }
}
