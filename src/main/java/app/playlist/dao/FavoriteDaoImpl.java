package app.playlist.dao;

import android.database.Cursor;

import b.r.j;
import b.r.l;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps FavoriteChannel to the FavModle table. Column and table names in the SQL must match the
 * stored schema exactly, including their spelling.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
  public final j db;

  public final b.r.f<FavoriteChannel> insertionAdapter;

  public final b.r.e<FavoriteChannel> deletionAdapter;

  public FavoriteDaoImpl(j __db) {
    this.db = __db;
    this.insertionAdapter = new b.r.f<FavoriteChannel>(__db) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL, so a new FavoriteChannel with the default id is
        // stored without a key of its own. OR ABORT makes a repeated non-zero id fail the insert
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `FavModle` (`id`,`channelname`,`channelimage`,`channel_link`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void e(b.t.a.f statement, FavoriteChannel value) {
        statement.r(1, value.id);
        if (value.channelName == null) {
          statement.i(2);
        } else {
          statement.d(2, value.channelName);
        }
        if (value.channelImage == null) {
          statement.i(3);
        } else {
          statement.d(3, value.channelImage);
        }
        if (value.channelLink == null) {
          statement.i(4);
        } else {
          statement.d(4, value.channelLink);
        }
      }
    };
    this.deletionAdapter = new b.r.e<FavoriteChannel>(__db) {
      @Override
      public String c() {
        // Only the id is used, so an object whose id was never loaded from the table (still 0)
        // deletes nothing.
        return "DELETE FROM `FavModle` WHERE `id` = ?";
      }

      @Override
      public void e(b.t.a.f statement, FavoriteChannel value) {
        statement.r(1, value.id);
      }
    };
  }

  @Override
  public List<FavoriteChannel> getAll() {
    // There is no ORDER BY, so callers must not rely on the order of the returned list. An empty
    // table yields an empty list, never null.
    final l _statement = l.A("SELECT * FROM FavModle", 0);
    db.b();
    Cursor _cursor = b.r.p.b_2.b(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.h.b.g.w(_cursor, "id");
      final int _cursorIndexOfChannelName = b.h.b.g.w(_cursor, "channelname");
      final int _cursorIndexOfChannelImage = b.h.b.g.w(_cursor, "channelimage");
      final int _cursorIndexOfChannelLink = b.h.b.g.w(_cursor, "channel_link");
      final List<FavoriteChannel> _result = new ArrayList<FavoriteChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteChannel _item;
        _item = new FavoriteChannel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _item.channelName = null;
        } else {
          _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        if (_cursor.isNull(_cursorIndexOfChannelImage)) {
          _item.channelImage = null;
        } else {
          _item.channelImage = _cursor.getString(_cursorIndexOfChannelImage);
        }
        if (_cursor.isNull(_cursorIndexOfChannelLink)) {
          _item.channelLink = null;
        } else {
          _item.channelLink = _cursor.getString(_cursorIndexOfChannelLink);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the statement are both released here even when reading a row throws.
      _cursor.close();
      _statement.B();
    }
  }

  @Override
  public void insert(FavoriteChannel FavoriteChannel) {
    db.b();
    db.c();
    try {
      insertionAdapter.f(FavoriteChannel);
      db.p();
    } finally {
      db.f();
    }
  }

  @Override
  public void delete(FavoriteChannel favoriteChannel) {
    db.b();
    db.c();
    try {
      deletionAdapter.f(favoriteChannel);
      db.p();
    } finally {
      db.f();
    }
  }
}
