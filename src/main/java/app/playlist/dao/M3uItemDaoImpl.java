/*
 * Keeps Channel entries in the M3UItem table through Room. The constructor prepares an insert
 * adapter, a delete-by-id adapter and one shared DELETE statement that clears the table. Each
 * write runs inside its own transaction. Both reads map every cursor row into a new Channel by
 * column name. getByGroupTitle also filters with LIKE and reads inside a transaction. All calls
 * are blocking and share the one RoomDatabase.
 */
package app.playlist.dao;

import android.database.Cursor;

import app.m3u.Channel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class M3uItemDaoImpl implements M3uItemDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<Channel> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Channel> deletionAdapter;

  /**
   * One compiled statement is reused by deleteAll, which acquires and releases it on each call.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public M3uItemDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        // As in the other tables, nullif maps an id of 0 to NULL, so a new Channel does not insert
        // key 0. OR ABORT makes a duplicate key throw, which rolls back the transaction opened in
        // insert.
        return "INSERT OR ABORT INTO `M3UItem` (`id`,`mChannelName`,`mDuration`,`mStreamURL`,`mLogoURL`,`mGroupTitle`,`mType`,`mDLNAExtras`,`mPlugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Channel value) {
        // The nine bind positions follow the column order in the query: 1 id, 2 name, 3 duration,
        // 4 stream, 5 logo, 6 group, 7 type, 8 extras, 9 plugin. id and duration are always bound
        // as numbers, and every string field becomes SQL NULL when it is null.
        statement.bindLong(1, value.id);
        if (value.channelName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.channelName);
        }
        statement.bindLong(3, value.duration);
        if (value.streamUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.streamUrl);
        }
        if (value.logoUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.logoUrl);
        }
        if (value.groupTitle == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.groupTitle);
        }
        if (value.type == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.type);
        }
        if (value.dlnaExtras == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.dlnaExtras);
        }
        if (value.plugin == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.plugin);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `M3UItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Channel value) {
        // The row to remove is found by id alone. If none matches, nothing changes and no error is
        // raised.
        statement.bindLong(1, value.id);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row goes. On an empty table the statement simply
        // changes nothing.
        return "DELETE FROM M3UItem ";
      }
    };
  }

  @Override
  public List<Channel> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM M3UItem", 0);
    db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Index lookups by name happen once before the loop, so a missing column throws here before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelName");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mDuration");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mStreamURL");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mLogoURL");
      final int _cursorIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mGroupTitle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mType");
      final int _cursorIndexOfDlnaExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "mDLNAExtras");
      final int _cursorIndexOfPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlugin");
      // The list is presized to the row count so it does not grow while filling.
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
        // The numeric columns id and duration are read without the null check the string columns
        // get.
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
      // The cursor and the pooled query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Channel> getByGroupTitle(String group) {
    // The group text is bound as the LIKE pattern itself, so % and _ inside it act as wildcards.
    // SQLite's default LIKE ignores ASCII case, so "news" also matches "News". A null group binds
    // NULL, LIKE NULL matches no row, and the result is an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM M3UItem WHERE mGroupTitle LIKE ?", 1);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    db.assertNotSuspendingTransaction();
    // Unlike getAll, this query runs inside a transaction, so all rows are read from one
    // consistent state of the table.
    db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelName");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mDuration");
        final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mStreamURL");
        final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mLogoURL");
        final int _cursorIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mGroupTitle");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mType");
        final int _cursorIndexOfDlnaExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "mDLNAExtras");
        final int _cursorIndexOfPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlugin");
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
        // the finally block still runs db.endTransaction().
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs after the inner finally has closed the cursor, so the transaction ends on every
      // path, including a failed read.
      db.endTransaction();
    }
  }

  @Override
  public void insert(Channel channel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(channel);
      // This is reached only when the insert succeeded; a throw skips it and endTransaction rolls
      // the row back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(Channel channel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here.
      deletionAdapter.handle(channel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement object is taken here and handed back in the inner finally block, after
    // db.endTransaction(), so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      // The affected row count returned here is not used, so clearing an empty table looks the
      // same as clearing a full one.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
