package com.pelnovel.iptvapp_mobile.DB;

import android.content.Context;

import b.r.i;
import b.r.j;
import b.r.k;

import app.playlist.dao.PlaylistDao;
import app.iptv.core.dao.PlaylistDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppPlaylistDB_Impl extends AppPlaylistDB {
  public volatile PlaylistDao _playlistDao;

  @Override
  public b.t.a.c_2 e(b.r.c_2 _configuration) {
    final k _openCallback = new k(_configuration, new k.a_2(1) {
      @Override
      public void a(b.t.a.b_2 _db) {
        _db.c("CREATE TABLE IF NOT EXISTS `PlaylistModle` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_Name` TEXT, `playlist_url` TEXT)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; it must match the first hash passed to the callback
        // below, or the open is treated as a schema mismatch.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3487b1f346b56a164d307fca0e02c1ec')");
      }

      @Override
      public void b(b.t.a.b_2 _db) {
        // Dropping the table loses every saved playlist; it runs only on the destructive path
        // where the stored schema cannot be kept.
        _db.c("DROP TABLE IF EXISTS `PlaylistModle`");
        final List<j.b_2> _callbacks = AppPlaylistDB_Impl.this.f;
        if (_callbacks != null) {
          // registered callbacks must be non-null
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppPlaylistDB_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void c(b.t.a.b_2 _db) {
        final List<j.b_2> _callbacks = AppPlaylistDB_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppPlaylistDB_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void d(b.t.a.b_2 _db) {
        // Stores the open connection before anything else runs so later work on this instance uses
        // this handle.
        AppPlaylistDB_Impl.this.a = _db;
        AppPlaylistDB_Impl.this.m(_db);
        final List<j.b_2> _callbacks = AppPlaylistDB_Impl.this.f;
        if (_callbacks != null) {
          // Every registered callback must be non-null; a null entry throws here, after the
          // connection has already been stored.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppPlaylistDB_Impl.this.f.get(_i));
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
        final HashMap<String, b.r.p.c_2.a_2> _columnsPlaylistModle = new HashMap<String, b.r.p.c_2.a_2>(3);
        // Only uid is part of the primary key (position 1); the other columns use 0 and accept
        // null.
        _columnsPlaylistModle.put("uid", new b.r.p.c_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsPlaylistModle.put("playlist_Name", new b.r.p.c_2.a_2("playlist_Name", "TEXT", false, 0, null, 1));
        _columnsPlaylistModle.put("playlist_url", new b.r.p.c_2.a_2("playlist_url", "TEXT", false, 0, null, 1));
        final HashSet<b.r.p.c_2.b_2> _foreignKeysPlaylistModle = new HashSet<b.r.p.c_2.b_2>(0);
        final HashSet<b.r.p.c_2.d_2> _indicesPlaylistModle = new HashSet<b.r.p.c_2.d_2>(0);
        final b.r.p.c_2 _infoPlaylistModle = new b.r.p.c_2("PlaylistModle", _columnsPlaylistModle, _foreignKeysPlaylistModle, _indicesPlaylistModle);
        final b.r.p.c_2 _existingPlaylistModle = b.r.p.c_2.a(_db, "PlaylistModle");
        // Any difference in column name, type, nullability or primary-key position makes this
        // table invalid and the open fails with both layouts in the message.
        if (! _infoPlaylistModle.equals(_existingPlaylistModle)) {
          return new k.b_2(false, "PlaylistModle(com.pelnovel.iptvapp_mobile.DB.PlaylistModle).\n"
                  + " Expected:\n" + _infoPlaylistModle + "\n"
                  + " Found:\n" + _existingPlaylistModle);
        }
        return new k.b_2(true, null);
      }
    }, "3487b1f346b56a164d307fca0e02c1ec", "a53ff5bb1b1be0e6bc2c35b0dce91551");
    final Context _context = _configuration.b;
    final String _name = _configuration.c;
    // A configuration without a context cannot open a file-backed database, so this fails early.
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
    // Only PlaylistModle is tracked for change notifications; there are no views or shadow tables.
    return new i(this, _shadowTablesMap, _viewTables, "PlaylistModle");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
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
    // No auto-migrations are declared, so the list is always empty.
    return Arrays.asList(new b.r.o.b_2[0]);
  }

  @Override
  public PlaylistDao playlistDao() {
    // Double-checked creation: the volatile field lets the fast path skip the lock, and the second
    // check stops two threads each building a DAO.
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao_Impl(this);
        }
        return _playlistDao;
      }
    }
  }
}
