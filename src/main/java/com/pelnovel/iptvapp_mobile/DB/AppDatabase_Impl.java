/*
 * Gives Room the schema and open-time steps of the channel database, whose one data table is
 * M3UItem. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, validate
 * and open that table. On open, Room first creates or migrates, then validates, then calls onOpen,
 * which stores the database and starts invalidation tracking. playlistDao builds one
 * M3uItemDaoImpl over this instance on first use. clearAllTables empties the table inside a
 * transaction and then compacts the file.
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

import app.playlist.dao.M3uItemDao;
import app.playlist.dao.M3uItemDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the shape of Room's generated code: Room.databaseBuilder(ctx, AppDatabase.class,
 * "room_db") loads this class by name. Its one table, M3UItem, has exactly the columns that
 * M3uItemDaoImpl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written once under the lock in playlistDao; volatile lets the unlocked first check see a fully
  // built DAO.
  public volatile M3uItemDao _m3uItemDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // Schema version 1. The first hash string after the delegate is the same one createAllTables
    // writes into room_master_table, and Room compares the stored value with it when it opens an
    // existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column but id and mDuration may hold NULL; onValidateSchema lists the same names
        // and flags, so a change here needs the same change there or a fresh file fails its own
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `M3UItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mChannelName` TEXT, `mDuration` INTEGER NOT NULL, `mStreamURL` TEXT, `mLogoURL` TEXT, `mGroupTitle` TEXT, `mType` TEXT, `mDLNAExtras` TEXT, `mPlugin` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so running create again does not pile up rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c004cb4df4faa7e51e6fea2ce53b9cc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses every stored channel; it runs only on the destructive path
        // where the stored schema cannot be kept.
        _db.execSQL("DROP TABLE IF EXISTS `M3UItem`");
        // Each registered callback hears of the destructive path after the table is gone, in
        // registration order.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a new file, after createAllTables has built the tables.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because internalInitInvalidationTracker works on the open
        // database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration and removes full-text sync triggers so a migration can alter
        // tables; this schema declares no full-text tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, NOT NULL flag, primary-key position (1 for id, 0 for
        // the rest), default value and a created-from marker.
        final HashMap<String, TableInfo.Column> _columnsM3UItem = new HashMap<String, TableInfo.Column>(9);
        _columnsM3UItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsM3UItem.put("mChannelName", new TableInfo.Column("mChannelName", "TEXT", false, 0, null, 1));
        // mDuration is a primitive int, so the column is NOT NULL.
        _columnsM3UItem.put("mDuration", new TableInfo.Column("mDuration", "INTEGER", true, 0, null, 1));
        _columnsM3UItem.put("mStreamURL", new TableInfo.Column("mStreamURL", "TEXT", false, 0, null, 1));
        _columnsM3UItem.put("mLogoURL", new TableInfo.Column("mLogoURL", "TEXT", false, 0, null, 1));
        _columnsM3UItem.put("mGroupTitle", new TableInfo.Column("mGroupTitle", "TEXT", false, 0, null, 1));
        _columnsM3UItem.put("mType", new TableInfo.Column("mType", "TEXT", false, 0, null, 1));
        _columnsM3UItem.put("mDLNAExtras", new TableInfo.Column("mDLNAExtras", "TEXT", false, 0, null, 1));
        _columnsM3UItem.put("mPlugin", new TableInfo.Column("mPlugin", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysM3UItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesM3UItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoM3UItem = new TableInfo("M3UItem", _columnsM3UItem, _foreignKeysM3UItem, _indicesM3UItem);
        // Reads the table as it exists in the file; the comparison covers its name, columns,
        // foreign keys and indices.
        final TableInfo _existingM3UItem = TableInfo.read(_db, "M3UItem");
        if (! _infoM3UItem.equals(_existingM3UItem)) {
          // A mismatch, for example a column renamed without a new version, makes the open fail
          // with this text showing both shapes.
          return new RoomOpenHelper.ValidationResult(false, "M3UItem(app.m3u.Channel).\n"
                  + " Expected:\n" + _infoM3UItem + "\n"
                  + " Found:\n" + _existingM3UItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c004cb4df4faa7e51e6fea2ce53b9cc", "7bdbd4f8d9ad7e54fe8426ac890a4dfb");
    final Context _context = _configuration.context;
    final String _name = _configuration.name;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so M3UItem is the one table whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "M3UItem");
  }

  @Override
  public void clearAllTables() {
    // The writable database is fetched before the transaction so that the checkpoint and VACUUM
    // below run on it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `M3UItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file;
      // VACUUM then shrinks it, and is skipped while an outer transaction is still open because
      // SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(M3uItemDao.class, Collections.emptyList());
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
    // No auto-migrations are declared.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public M3uItemDao playlistDao() {
    // The unlocked check is the fast path once the DAO exists; the second check, under the lock,
    // stops two threads from each building one.
    if (_m3uItemDao != null) {
      return _m3uItemDao;
    } else {
      synchronized(this) {
        if(_m3uItemDao == null) {
          _m3uItemDao = new M3uItemDaoImpl(this);
        }
        return _m3uItemDao;
      }
    }
  }
}
