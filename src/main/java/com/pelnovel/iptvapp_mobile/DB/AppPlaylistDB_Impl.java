/*
 * Concrete Room database behind AppPlaylistDB, holding one table, PlaylistModle, with the columns
 * uid, playlist_Name and playlist_url. Room calls createOpenHelper to get an open helper whose
 * delegate creates, drops, validates and opens the schema, and calls createInvalidationTracker to
 * watch that table for changes. playlistDao lazily builds one PlaylistDaoImpl tied to this
 * database and hands that same instance to every later caller. clearAllTables empties the table
 * inside a transaction and then compacts the database file.
 */
package com.pelnovel.iptvapp_mobile.DB;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.playlist.dao.PlaylistDao;
import app.playlist.dao.PlaylistDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppPlaylistDB_Impl extends AppPlaylistDB {
  // Volatile, so a DAO assigned under the lock in playlistDao is visible to threads that read this
  // field without taking the lock.
  public volatile PlaylistDao _playlistDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // Delegate(1) marks schema version 1. The first hash string below is the identity hash
    // compared with the row in room_master_table, and the second is the legacy hash that is also
    // accepted.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistModle` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_Name` TEXT, `playlist_url` TEXT)");
        // The master table keeps one row with the fixed id 42, and INSERT OR REPLACE overwrites
        // it. That row stores the identity hash, which the open helper checks on each open to tell
        // whether the schema on disk matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3487b1f346b56a164d307fca0e02c1ec')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the table is dropped, each registered callback is told of the destructive
        // migration, so listeners can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `PlaylistModle`");
        final List<? extends RoomDatabase.Callback> _callbacks = AppPlaylistDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // registered callbacks must be non-null
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppPlaylistDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppPlaylistDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppPlaylistDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both of them already see the open database.
        AppPlaylistDB_Impl.this.mDatabase = _db;
        AppPlaylistDB_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppPlaylistDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppPlaylistDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Any existing FTS sync triggers are removed before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns: uid is INTEGER, not null, at primary-key position 1. The two TEXT
        // columns are nullable, are not part of the key and have no default. No foreign keys or
        // indices are expected.
        final HashMap<String, TableInfo.Column> _columnsPlaylistModle = new HashMap<String, TableInfo.Column>(3);
        _columnsPlaylistModle.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsPlaylistModle.put("playlist_Name", new TableInfo.Column("playlist_Name", "TEXT", false, 0, null, 1));
        _columnsPlaylistModle.put("playlist_url", new TableInfo.Column("playlist_url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistModle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylistModle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylistModle = new TableInfo("PlaylistModle", _columnsPlaylistModle, _foreignKeysPlaylistModle, _indicesPlaylistModle);
        final TableInfo _existingPlaylistModle = TableInfo.read(_db, "PlaylistModle");
        // Any difference from the table read from disk gives a failed result whose message shows
        // the expected and the found definitions. A match gives success with a null message.
        if (! _infoPlaylistModle.equals(_existingPlaylistModle)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaylistModle(com.pelnovel.iptvapp_mobile.DB.PlaylistModle).\n"
                  + " Expected:\n" + _infoPlaylistModle + "\n"
                  + " Found:\n" + _existingPlaylistModle);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3487b1f346b56a164d307fca0e02c1ec", "a53ff5bb1b1be0e6bc2c35b0dce91551");
    final Context _context = _configuration.context;
    final String _name = _configuration.name;
    // The configured name becomes the database file name, and the delegate-backed helper becomes
    // the callback. The factory from the configuration then builds the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only PlaylistModle is tracked. The empty maps mean there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlaylistModle");
  }

  @Override
  public void clearAllTables() {
    // The writable database is fetched before the transaction begins, so the checkpoint and VACUUM
    // in the finally block can use it even if the DELETE fails.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PlaylistModle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the log into the main file. VACUUM
      // runs only when no outer transaction is still open, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with an empty list because it needs no type converters.
    _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so an empty list is returned.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public PlaylistDao playlistDao() {
    // Double-checked locking: the unlocked read serves every call after the first. Inside the lock
    // the null check is repeated, so two threads racing on the first call still create only one
    // PlaylistDaoImpl.
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDaoImpl(this);
        }
        return _playlistDao;
      }
    }
  }
}
