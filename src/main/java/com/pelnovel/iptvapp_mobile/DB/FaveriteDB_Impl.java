package com.pelnovel.iptvapp_mobile.DB;

import android.content.Context;

import b.r.i;
import b.r.j;
import b.r.k;

import app.playlist.dao.FavoriteDao;
import app.iptv.core.dao.FavoriteDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FaveriteDB_Impl extends FaveriteDB {
  public volatile FavoriteDao _favoriteDao;

  @Override
  public b.t.a.c_2 e(b.r.c_2 _configuration) {
    final k _openCallback = new k(_configuration, new k.a_2(1) {
      @Override
      public void a(b.t.a.b_2 _db) {
        _db.c("CREATE TABLE IF NOT EXISTS `FavModle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelname` TEXT, `channelimage` TEXT, `channel_link` TEXT)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; it must match the first hash passed to the callback
        // below, or the open is treated as a schema mismatch.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b7c74f409415cde64edeef2e071aee2')");
      }

      @Override
      public void b(b.t.a.b_2 _db) {
        // Dropping the table loses every saved favorite; it runs only on the destructive path
        // where the stored schema cannot be kept.
        _db.c("DROP TABLE IF EXISTS `FavModle`");
        final List<j.b_2> _callbacks = FaveriteDB_Impl.this.f;
        if (_callbacks != null) {
          // registered callbacks must be non-null
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(FaveriteDB_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void c(b.t.a.b_2 _db) {
        final List<j.b_2> _callbacks = FaveriteDB_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(FaveriteDB_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void d(b.t.a.b_2 _db) {
        FaveriteDB_Impl.this.a = _db;
        FaveriteDB_Impl.this.m(_db);
        final List<j.b_2> _callbacks = FaveriteDB_Impl.this.f;
        if (_callbacks != null) {
          // Every registered callback must be non-null; a null entry throws here, after the
          // connection has already been stored.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(FaveriteDB_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void e(b.t.a.b_2 _db) {
      }

      @Override
      public void f(b.t.a.b_2 _db) {
        b.r.p.b_2.a(_db);
      }

      @Override
      public k.b_2 g(b.t.a.b_2 _db) {
        final HashMap<String, b.r.p.c_2.a_2> _columnsFavModle = new HashMap<String, b.r.p.c_2.a_2>(4);
        _columnsFavModle.put("id", new b.r.p.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFavModle.put("channelname", new b.r.p.c_2.a_2("channelname", "TEXT", false, 0, null, 1));
        _columnsFavModle.put("channelimage", new b.r.p.c_2.a_2("channelimage", "TEXT", false, 0, null, 1));
        _columnsFavModle.put("channel_link", new b.r.p.c_2.a_2("channel_link", "TEXT", false, 0, null, 1));
        final HashSet<b.r.p.c_2.b_2> _foreignKeysFavModle = new HashSet<b.r.p.c_2.b_2>(0);
        final HashSet<b.r.p.c_2.d_2> _indicesFavModle = new HashSet<b.r.p.c_2.d_2>(0);
        final b.r.p.c_2 _infoFavModle = new b.r.p.c_2("FavModle", _columnsFavModle, _foreignKeysFavModle, _indicesFavModle);
        final b.r.p.c_2 _existingFavModle = b.r.p.c_2.a(_db, "FavModle");
        // Any difference in the four columns' name, type, nullability or primary-key position
        // makes the table invalid and the open fails.
        if (! _infoFavModle.equals(_existingFavModle)) {
          return new k.b_2(false, "FavModle(com.pelnovel.iptvapp_mobile.DB.FavModle).\n"
                  + " Expected:\n" + _infoFavModle + "\n"
                  + " Found:\n" + _existingFavModle);
        }
        return new k.b_2(true, null);
      }
    }, "7b7c74f409415cde64edeef2e071aee2", "362312bad597d514564d7621cb4771fe");
    final Context _context = _configuration.b;
    final String _name = _configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.t.a.c_2.b_2 _sqliteConfig = new b.t.a.c_2.b_2(_context, _name, _openCallback, false);
    return _configuration.a.a(_sqliteConfig);
  }

  @Override
  public i d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only FavModle is tracked for change notifications.
    return new i(this, _shadowTablesMap, _viewTables, "FavModle");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends b.r.o.a_2>> h() {
    final HashSet<Class<? extends b.r.o.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends b.r.o.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<b.r.o.b_2> g(
      Map<Class<? extends b.r.o.a_2>, b.r.o.a_2> autoMigrationSpecs) {
    return Arrays.asList(new b.r.o.b_2[0]);
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked creation: the volatile field lets the fast path skip the lock, and the second
    // check stops two threads each building a DAO.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
