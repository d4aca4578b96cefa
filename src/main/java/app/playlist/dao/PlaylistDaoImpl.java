package app.playlist.dao;

import android.database.Cursor;

import b.r.j;
import b.r.l;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps PlaylistModel to the PlaylistModle table. The Java field id is read from and written to the
 * uid column.
 */
public final class PlaylistDaoImpl implements PlaylistDao {
  public final j db;

  public final b.r.f<PlaylistModel> insertionAdapter;

  public final b.r.e<PlaylistModel> deletionAdapter;

  public PlaylistDaoImpl(j __db) {
    this.db = __db;
    this.insertionAdapter = new b.r.f<PlaylistModel>(__db) {
      @Override
      public String c() {
        // nullif stores an id of 0 as NULL in uid, so a new PlaylistModel needs no key of its own.
        // A repeated non-zero uid aborts the insert.
        return "INSERT OR ABORT INTO `PlaylistModle` (`uid`,`playlist_Name`,`playlist_url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void e(b.t.a.f statement, PlaylistModel value) {
        statement.r(1, value.id);
        if (value.playlistName == null) {
          statement.i(2);
        } else {
          statement.d(2, value.playlistName);
        }
        if (value.playlistUrl == null) {
          statement.i(3);
        } else {
          statement.d(3, value.playlistUrl);
        }
      }
    };
    this.deletionAdapter = new b.r.e<PlaylistModel>(__db) {
      @Override
      public String c() {
        // Matches on uid only. A model that still holds the default id 0 deletes nothing.
        return "DELETE FROM `PlaylistModle` WHERE `uid` = ?";
      }

      @Override
      public void e(b.t.a.f statement, PlaylistModel value) {
        statement.r(1, value.id);
      }
    };
  }

  @Override
  public void insert(PlaylistModel playlistModel) {
    db.b();
    db.c();
    try {
      insertionAdapter.f(playlistModel);
      db.p();
    } finally {
      db.f();
    }
  }

  @Override
  public List<PlaylistModel> getAll() {
    // There is no ORDER BY, so callers get rows in no guaranteed order. An empty table yields an
    // empty list.
    final l _statement = l.A("SELECT * FROM PlaylistModle", 0);
    db.b();
    Cursor _cursor = b.r.p.b_2.b(db, _statement, false, null);
    try {
      // The key is looked up under "uid", not "id". Renaming the column requires changing this
      // lookup, the insert and the delete together.
      final int _cursorIndexOfId = b.h.b.g.w(_cursor, "uid");
      final int _cursorIndexOfPlaylistName = b.h.b.g.w(_cursor, "playlist_Name");
      final int _cursorIndexOfPlaylistUrl = b.h.b.g.w(_cursor, "playlist_url");
      final List<PlaylistModel> _result = new ArrayList<PlaylistModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlaylistModel _item;
        _item = new PlaylistModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _item.playlistName = null;
        } else {
          _item.playlistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        if (_cursor.isNull(_cursorIndexOfPlaylistUrl)) {
          _item.playlistUrl = null;
        } else {
          _item.playlistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.B();
    }
  }

  @Override
  public void delete(PlaylistModel playlistModel) {
    db.b();
    db.c();
    try {
      deletionAdapter.f(playlistModel);
      db.p();
    } finally {
      db.f();
    }
  }
}
