/*
 * Room database for a single "music" table, which backs MusicDao. createOpenHelper wires a
 * version-1 delegate into the configured SQLite helper factory. On first create the delegate
 * builds the table and writes the schema identity row. On open it records the database and starts
 * the invalidation tracker, and during validation it compares the live table with the expected
 * columns. getMusicDao lazily builds one DAO bound to this database, and clearAllTables empties
 * the table inside a transaction.
 */
package com.calmezo.fake.call.prank.fakechat.activity.data.db.demo;

import androidx.annotation.NonNull;

import dao.MusicDao;
import dao.MusicDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class NTDDataMusicRoomDatabase_Impl extends NTDDataMusicRoomDatabase {
  /**
   * Volatile so that the double-checked creation in getMusicDao hands other threads a fully built
   * DAO.
   */
  private volatile MusicDao _musicDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only changes to "music" are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "music");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version that is checked against the stored
    // database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `album` TEXT NOT NULL, `uri` TEXT NOT NULL, `play` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity string that is passed to RoomOpenHelper below, which lets Room
        // notice schema changes on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f669208432ea132d25b6afc49df04e3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Callbacks hear about the destructive migration only after the table has been dropped.
        db.execSQL("DROP TABLE IF EXISTS `music`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Assigned before the tracker is initialised and before callbacks run, because both work
        // on this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers after migration, and the schema here declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected columns: all eight are NOT NULL, only id has primary-key position 1, and none
        // has a default. There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsMusic = new HashMap<String, TableInfo.Column>(8);
        _columnsMusic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMusic.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMusic.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsMusic.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsMusic.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsMusic.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, 1));
        _columnsMusic.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        _columnsMusic.put("play", new TableInfo.Column("play", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusic = new TableInfo("music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        final TableInfo _existingMusic = TableInfo.read(db, "music");
        // Any difference, such as a missing column or a changed type, returns an invalid result
        // that carries both table descriptions.
        if (! _infoMusic.equals(_existingMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "music(com.calmezo.fake.call.prank.fakechat.activity.data.db.demo.NTDOtherMusicEntity).\n"
                  + " Expected:\n" + _infoMusic + "\n"
                  + " Found:\n" + _existingMusic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1f669208432ea132d25b6afc49df04e3", "640779b64932afb921fcedecfcedfd3e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration decides which concrete SQLite helper is built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // This and getRequiredAutoMigrationSpecs belong to newer Room; Room 2.3 never calls them.
  public List<Migration> getAutoMigrations(@NonNull Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so an empty list is returned.
    return Arrays.asList(new Migration[0]);
  }

  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this runs on the main thread, unless main-thread queries were allowed
    // in the configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `music`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back the delete if it throws, because success was
      // never marked.
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters MusicDao needs are whatever MusicDaoImpl reports.
    _typeConvertersMap.put(MusicDao.class, MusicDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MusicDao getMusicDao() {
    // Once the DAO exists this path takes no lock. The second null check inside the lock stops two
    // threads from each building a DAO.
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDaoImpl(this);
        }
        return _musicDao;
      }
    }
  }
}
