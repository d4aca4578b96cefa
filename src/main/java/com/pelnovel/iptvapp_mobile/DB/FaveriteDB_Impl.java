/*
 * Concrete Room database behind FaveriteDB, with one table, FavModle, holding an id and the
 * columns channelname, channelimage and channel_link. Room obtains an open helper from
 * createOpenHelper, whose delegate creates, drops, validates and opens the schema, and obtains a
 * tracker from createInvalidationTracker that watches FavModle. favoriteDao creates a single
 * FavoriteDaoImpl on first use and reuses it afterwards. clearAllTables deletes every row in a
 * transaction and then checkpoints and vacuums the file.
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

import app.playlist.dao.FavoriteDao;
import app.playlist.dao.FavoriteDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FaveriteDB_Impl extends FaveriteDB {
  // Volatile, so the DAO written inside the synchronized block is seen by threads that take the
  // unlocked fast path in favoriteDao.
  public volatile FavoriteDao _favoriteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // Version 1 of the schema. The two strings passed after the delegate are the identity hash,
    // which must match the stored row, and a legacy hash that is also accepted.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavModle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelname` TEXT, `channelimage` TEXT, `channel_link` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single master row, with id 42, holds the identity hash that each later open compares
        // against. INSERT OR REPLACE keeps it to one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b7c74f409415cde64edeef2e071aee2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Once FavModle is dropped, every registered callback hears of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `FavModle`");
        final List<? extends RoomDatabase.Callback> _callbacks = FaveriteDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // registered callbacks must be non-null
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FaveriteDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = FaveriteDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FaveriteDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be assigned before the invalidation tracker starts and before the
        // callbacks run, since both work on the open database.
        FaveriteDB_Impl.this.mDatabase = _db;
        FaveriteDB_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = FaveriteDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FaveriteDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers left in the file are dropped ahead of any migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Four expected columns: id is an INTEGER that is not null and sits at primary-key
        // position 1. The three TEXT columns allow null, are outside the key and have no default.
        // The foreign-key and index sets are empty.
        final HashMap<String, TableInfo.Column> _columnsFavModle = new HashMap<String, TableInfo.Column>(4);
        _columnsFavModle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavModle.put("channelname", new TableInfo.Column("channelname", "TEXT", false, 0, null, 1));
        _columnsFavModle.put("channelimage", new TableInfo.Column("channelimage", "TEXT", false, 0, null, 1));
        _columnsFavModle.put("channel_link", new TableInfo.Column("channel_link", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavModle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavModle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavModle = new TableInfo("FavModle", _columnsFavModle, _foreignKeysFavModle, _indicesFavModle);
        final TableInfo _existingFavModle = TableInfo.read(_db, "FavModle");
        // If the on-disk FavModle differs in any column, key or index, validation fails with a
        // message showing both definitions. Otherwise it passes with no message.
        if (! _infoFavModle.equals(_existingFavModle)) {
          return new RoomOpenHelper.ValidationResult(false, "FavModle(com.pelnovel.iptvapp_mobile.DB.FavModle).\n"
                  + " Expected:\n" + _infoFavModle + "\n"
                  + " Found:\n" + _existingFavModle);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7b7c74f409415cde64edeef2e071aee2", "362312bad597d514564d7621cb4771fe");
    final Context _context = _configuration.context;
    final String _name = _configuration.name;
    // The database name from the configuration names the file, and the callback ties the delegate
    // above into the helper built by the configured factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications cover FavModle only; no shadow tables or views are involved.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavModle");
  }

  @Override
  public void clearAllTables() {
    // The database is obtained before the transaction, so the finally block can still checkpoint
    // and vacuum it when the DELETE throws.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FavModle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint flushes the log into the main file. VACUUM is skipped while any
      // transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FavoriteDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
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
    // No auto-migrations are defined.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public FavoriteDao favoriteDao() {
    // The fast path returns the cached DAO without locking. The second null check inside the lock
    // stops two concurrent first calls from each creating a FavoriteDaoImpl.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
