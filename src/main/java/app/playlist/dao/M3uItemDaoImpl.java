package app.playlist.dao;

import android.database.Cursor;

import app.m3u.Channel;

import b.r.j;
import b.r.l;
import b.r.n;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps Channel to the M3UItem table. getByGroupTitle, insert, delete and deleteAll each run their
 * work between the same paired calls on db, with the closing call in a finally block.
 */
public final class M3uItemDaoImpl implements M3uItemDao {
  public final j db;

  public final b.r.f<Channel> insertionAdapter;

  public final b.r.e<Channel> deletionAdapter;

  public final n deleteAllStatement;

  public M3uItemDaoImpl(j __db) {
    this.db = __db;
    this.insertionAdapter = new b.r.f<Channel>(__db) {
      @Override
      public String c() {
        // nullif sends an id of 0 as NULL, so channels parsed fresh (id 0) can be inserted one
        // after another without clashing. A duplicate non-zero id aborts the insert.
        return "INSERT OR ABORT INTO `M3UItem` (`id`,`mChannelName`,`mDuration`,`mStreamURL`,`mLogoURL`,`mGroupTitle`,`mType`,`mDLNAExtras`,`mPlugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(b.t.a.f statement, Channel value) {
        statement.r(1, value.id);
        if (value.channelName == null) {
          statement.i(2);
        } else {
          statement.d(2, value.channelName);
        }
        // duration is a primitive int, so it is always bound as a number and has no null branch,
        // unlike the string columns.
        statement.r(3, value.duration);
        if (value.streamUrl == null) {
          statement.i(4);
        } else {
          statement.d(4, value.streamUrl);
        }
        if (value.logoUrl == null) {
          statement.i(5);
        } else {
          statement.d(5, value.logoUrl);
        }
        if (value.groupTitle == null) {
          statement.i(6);
        } else {
          statement.d(6, value.groupTitle);
        }
        if (value.type == null) {
          statement.i(7);
        } else {
          statement.d(7, value.type);
        }
        if (value.dlnaExtras == null) {
          statement.i(8);
        } else {
          statement.d(8, value.dlnaExtras);
        }
        if (value.plugin == null) {
          statement.i(9);
        } else {
          statement.d(9, value.plugin);
        }
      }
    };
    this.deletionAdapter = new b.r.e<Channel>(__db) {
      @Override
      public String c() {
        // Deletes by id only. A Channel that still has id 0 matches no stored row.
        return "DELETE FROM `M3UItem` WHERE `id` = ?";
      }

      @Override
      public void e(b.t.a.f statement, Channel value) {
        statement.r(1, value.id);
      }
    };
    this.deleteAllStatement = new n(__db) {
      @Override
      public String c() {
        // Having no WHERE clause, this empties the whole table.
        return "DELETE FROM M3UItem ";
      }
    };
  }

  @Override
  public List<Channel> getAll() {
    // There is no ORDER BY, so the row order is not guaranteed. An empty table gives an empty
    // list.
    final l _statement = l.A("SELECT * FROM M3UItem", 0);
    db.b();
    Cursor _cursor = b.r.p.b_2.b(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.h.b.g.w(_cursor, "id");
      final int _cursorIndexOfChannelName = b.h.b.g.w(_cursor, "mChannelName");
      final int _cursorIndexOfDuration = b.h.b.g.w(_cursor, "mDuration");
      final int _cursorIndexOfStreamUrl = b.h.b.g.w(_cursor, "mStreamURL");
      final int _cursorIndexOfLogoUrl = b.h.b.g.w(_cursor, "mLogoURL");
      final int _cursorIndexOfGroupTitle = b.h.b.g.w(_cursor, "mGroupTitle");
      final int _cursorIndexOfType = b.h.b.g.w(_cursor, "mType");
      final int _cursorIndexOfDlnaExtras = b.h.b.g.w(_cursor, "mDLNAExtras");
      final int _cursorIndexOfPlugin = b.h.b.g.w(_cursor, "mPlugin");
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Channel _item;
        _item = new Channel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _item.channelName = null;
        } else {
          _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _item.streamUrl = null;
        } else {
          _item.streamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _item.logoUrl = null;
        } else {
          _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfGroupTitle)) {
          _item.groupTitle = null;
        } else {
          _item.groupTitle = _cursor.getString(_cursorIndexOfGroupTitle);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfDlnaExtras)) {
          _item.dlnaExtras = null;
        } else {
          _item.dlnaExtras = _cursor.getString(_cursorIndexOfDlnaExtras);
        }
        if (_cursor.isNull(_cursorIndexOfPlugin)) {
          _item.plugin = null;
        } else {
          _item.plugin = _cursor.getString(_cursorIndexOfPlugin);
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
  public List<Channel> getByGroupTitle(String group) {
    // LIKE is used with no wildcards added, so a plain group name matches only that exact title.
    // Callers must include % themselves for a partial match. In SQLite, LIKE also ignores ASCII
    // letter case, so "news" matches "News".
    final l _statement = l.A("SELECT * FROM M3UItem WHERE mGroupTitle LIKE ?", 1);
    int _argIndex = 1;
    // A null group compares with LIKE NULL, which is never true, so the result is an empty list.
    if (group == null) {
      _statement.i(_argIndex);
    } else {
      _statement.d(_argIndex, group);
    }
    db.b();
    db.c();
    try {
      Cursor _cursor = b.r.p.b_2.b(db, _statement, false, null);
      try {
        final int _cursorIndexOfId = b.h.b.g.w(_cursor, "id");
        final int _cursorIndexOfChannelName = b.h.b.g.w(_cursor, "mChannelName");
        final int _cursorIndexOfDuration = b.h.b.g.w(_cursor, "mDuration");
        final int _cursorIndexOfStreamUrl = b.h.b.g.w(_cursor, "mStreamURL");
        final int _cursorIndexOfLogoUrl = b.h.b.g.w(_cursor, "mLogoURL");
        final int _cursorIndexOfGroupTitle = b.h.b.g.w(_cursor, "mGroupTitle");
        final int _cursorIndexOfType = b.h.b.g.w(_cursor, "mType");
        final int _cursorIndexOfDlnaExtras = b.h.b.g.w(_cursor, "mDLNAExtras");
        final int _cursorIndexOfPlugin = b.h.b.g.w(_cursor, "mPlugin");
        final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Channel _item;
          _item = new Channel();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          if (_cursor.isNull(_cursorIndexOfChannelName)) {
            _item.channelName = null;
          } else {
            _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
          }
          _item.duration = _cursor.getInt(_cursorIndexOfDuration);
          if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
            _item.streamUrl = null;
          } else {
            _item.streamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
          }
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _item.logoUrl = null;
          } else {
            _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          if (_cursor.isNull(_cursorIndexOfGroupTitle)) {
            _item.groupTitle = null;
          } else {
            _item.groupTitle = _cursor.getString(_cursorIndexOfGroupTitle);
          }
          if (_cursor.isNull(_cursorIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _cursor.getString(_cursorIndexOfType);
          }
          if (_cursor.isNull(_cursorIndexOfDlnaExtras)) {
            _item.dlnaExtras = null;
          } else {
            _item.dlnaExtras = _cursor.getString(_cursorIndexOfDlnaExtras);
          }
          if (_cursor.isNull(_cursorIndexOfPlugin)) {
            _item.plugin = null;
          } else {
            _item.plugin = _cursor.getString(_cursorIndexOfPlugin);
          }
          _result.add(_item);
        }
        // This call comes only after every row has been read. If reading throws, it is skipped and
        // the finally block still runs db.f().
        db.p();
        return _result;
      } finally {
        _cursor.close();
        _statement.B();
      }
    } finally {
      db.f();
    }
  }

  @Override
  public void insert(Channel channel) {
    db.b();
    db.c();
    try {
      insertionAdapter.f(channel);
      db.p();
    } finally {
      db.f();
    }
  }

  @Override
  public void delete(Channel channel) {
    db.b();
    db.c();
    try {
      deletionAdapter.f(channel);
      db.p();
    } finally {
      db.f();
    }
  }

  @Override
  public void deleteAll() {
    db.b();
    // The statement object is taken here and handed back in the inner finally block, after db.f(),
    // so it is returned even when the delete fails.
    final b.t.a.f _stmt = deleteAllStatement.a();
    db.c();
    try {
      _stmt.f();
      db.p();
    } finally {
      db.f();
      deleteAllStatement.d(_stmt);
    }
  }
}
