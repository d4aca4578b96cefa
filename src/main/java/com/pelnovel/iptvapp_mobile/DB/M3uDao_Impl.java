/*
 * Persists parsed playlist channels (M3UItem) in the M3UItem table through Room and reads them
 * back. Inserts, single-row deletes and the whole-table clear each run in their own transaction,
 * which commits only when the statement ends without an exception. The three readers share one
 * row-to-object mapping: each column is found by name, ints are copied directly, and null text
 * columns stay null. They differ only in their filter, which is none, a caller-supplied LIKE
 * pattern on the group title, or the title matched against itself.
 */
package com.pelnovel.iptvapp_mobile.DB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnovel.iptvapp_mobile.parser.M3UItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class M3uDao_Impl implements M3uDao {
  /**
   * The adapters, the reusable delete statement and every query share this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<M3UItem> __insertionAdapterOfM3UItem;

  private final EntityDeletionOrUpdateAdapter<M3UItem> __deletionAdapterOfM3UItem;

  /**
   * Compiled once and reused, so each use must acquire it and then release it after its
   * transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public M3uDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Holds the insert text and binding, and Room compiles it once and reuses it across insert
    // calls.
    this.__insertionAdapterOfM3UItem = new EntityInsertionAdapter<M3UItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the next key. For example, an
        // item with id 0 added after ids 1 to 9 typically gets 10. A nonzero id already in the
        // table makes INSERT OR ABORT fail, and the call throws.
        return "INSERT OR ABORT INTO `M3UItem` (`id`,`mChannelName`,`mDuration`,`mStreamURL`,`mLogoURL`,`mGroupTitle`,`mType`,`mDLNAExtras`,`mPlugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M3UItem value) {
        // Positions 1 to 9 follow the column list above. mDuration is a primitive and is always
        // bound as a number, while each text field becomes NULL when it is null.
        stmt.bindLong(1, value.id);
        if (value.mChannelName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mChannelName);
        }
        stmt.bindLong(3, value.mDuration);
        if (value.mStreamURL == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mStreamURL);
        }
        if (value.mLogoURL == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mLogoURL);
        }
        if (value.mGroupTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mGroupTitle);
        }
        if (value.mType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mType);
        }
        if (value.mDLNAExtras == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mDLNAExtras);
        }
        if (value.mPlugin == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.mPlugin);
        }
      }
    };
    this.__deletionAdapterOfM3UItem = new EntityDeletionOrUpdateAdapter<M3UItem>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so an item whose id is 0 or absent from the table removes nothing.
        return "DELETE FROM `M3UItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M3UItem value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so executing this empties the whole table.
        final String _query = "DELETE FROM M3UItem ";
        return _query;
      }
    };
  }

  @Override
  public void insertChannels(final M3UItem m3UItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each call inserts one item in its own transaction, so storing many items means one commit
      // per item.
      __insertionAdapterOfM3UItem.insert(m3UItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final M3UItem m3UItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most one row, the one whose id matches the argument; delete() below is what
      // clears every row.
      __deletionAdapterOfM3UItem.handle(m3UItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in the finally block
    // after endTransaction, so it returns to Room even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<M3UItem> getChannelLinks() {
    final String _sql = "SELECT * FROM M3UItem";
    // Takes no arguments, and the pooled statement goes back through release once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once, before the loop, and the call throws if the table lacks
      // any of the nine columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelName");
      final int _cursorIndexOfMDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mDuration");
      final int _cursorIndexOfMStreamURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mStreamURL");
      final int _cursorIndexOfMLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mLogoURL");
      final int _cursorIndexOfMGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mGroupTitle");
      final int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(_cursor, "mType");
      final int _cursorIndexOfMDLNAExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "mDLNAExtras");
      final int _cursorIndexOfMPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlugin");
      // Presized to the row count so the list does not grow while it fills.
      final List<M3UItem> _result = new ArrayList<M3UItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M3UItem _item;
        final int _tmpId;
        // id and mDuration are ints and are read without null checks. The text columns go through
        // isNull, so a NULL stays null instead of becoming a string.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new M3UItem();
        _item.id = _tmpId;
        if (_cursor.isNull(_cursorIndexOfMChannelName)) {
          _item.mChannelName = null;
        } else {
          _item.mChannelName = _cursor.getString(_cursorIndexOfMChannelName);
        }
        final int _tmpMDuration;
        _tmpMDuration = _cursor.getInt(_cursorIndexOfMDuration);
        _item.mDuration = _tmpMDuration;
        if (_cursor.isNull(_cursorIndexOfMStreamURL)) {
          _item.mStreamURL = null;
        } else {
          _item.mStreamURL = _cursor.getString(_cursorIndexOfMStreamURL);
        }
        if (_cursor.isNull(_cursorIndexOfMLogoURL)) {
          _item.mLogoURL = null;
        } else {
          _item.mLogoURL = _cursor.getString(_cursorIndexOfMLogoURL);
        }
        if (_cursor.isNull(_cursorIndexOfMGroupTitle)) {
          _item.mGroupTitle = null;
        } else {
          _item.mGroupTitle = _cursor.getString(_cursorIndexOfMGroupTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMType)) {
          _item.mType = null;
        } else {
          _item.mType = _cursor.getString(_cursorIndexOfMType);
        }
        if (_cursor.isNull(_cursorIndexOfMDLNAExtras)) {
          _item.mDLNAExtras = null;
        } else {
          _item.mDLNAExtras = _cursor.getString(_cursorIndexOfMDLNAExtras);
        }
        if (_cursor.isNull(_cursorIndexOfMPlugin)) {
          _item.mPlugin = null;
        } else {
          _item.mPlugin = _cursor.getString(_cursorIndexOfMPlugin);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw, so the cursor is always closed and the pooled
      // statement returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<M3UItem> getByCat(final String search) {
    // The argument is used as the LIKE pattern exactly as given, so the caller chooses the
    // wildcards. "News" matches only titles equal to it, ignoring ASCII case, while "%News%"
    // matches any title containing it.
    final String _sql = "SELECT * FROM M3UItem WHERE mGroupTitle LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and LIKE NULL is never true, so the result is then empty.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the other readers, this query runs inside a transaction. It is marked successful only
    // after the list is built, and the outer finally ends it after the inner one has closed the
    // cursor.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelName");
        final int _cursorIndexOfMDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mDuration");
        final int _cursorIndexOfMStreamURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mStreamURL");
        final int _cursorIndexOfMLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mLogoURL");
        final int _cursorIndexOfMGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mGroupTitle");
        final int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(_cursor, "mType");
        final int _cursorIndexOfMDLNAExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "mDLNAExtras");
        final int _cursorIndexOfMPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlugin");
        final List<M3UItem> _result = new ArrayList<M3UItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final M3UItem _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item = new M3UItem();
          _item.id = _tmpId;
          if (_cursor.isNull(_cursorIndexOfMChannelName)) {
            _item.mChannelName = null;
          } else {
            _item.mChannelName = _cursor.getString(_cursorIndexOfMChannelName);
          }
          final int _tmpMDuration;
          _tmpMDuration = _cursor.getInt(_cursorIndexOfMDuration);
          _item.mDuration = _tmpMDuration;
          if (_cursor.isNull(_cursorIndexOfMStreamURL)) {
            _item.mStreamURL = null;
          } else {
            _item.mStreamURL = _cursor.getString(_cursorIndexOfMStreamURL);
          }
          if (_cursor.isNull(_cursorIndexOfMLogoURL)) {
            _item.mLogoURL = null;
          } else {
            _item.mLogoURL = _cursor.getString(_cursorIndexOfMLogoURL);
          }
          if (_cursor.isNull(_cursorIndexOfMGroupTitle)) {
            _item.mGroupTitle = null;
          } else {
            _item.mGroupTitle = _cursor.getString(_cursorIndexOfMGroupTitle);
          }
          if (_cursor.isNull(_cursorIndexOfMType)) {
            _item.mType = null;
          } else {
            _item.mType = _cursor.getString(_cursorIndexOfMType);
          }
          if (_cursor.isNull(_cursorIndexOfMDLNAExtras)) {
            _item.mDLNAExtras = null;
          } else {
            _item.mDLNAExtras = _cursor.getString(_cursorIndexOfMDLNAExtras);
          }
          if (_cursor.isNull(_cursorIndexOfMPlugin)) {
            _item.mPlugin = null;
          } else {
            _item.mPlugin = _cursor.getString(_cursorIndexOfMPlugin);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction after the cursor and statement are released, rolling back if
      // setTransactionSuccessful never ran.
      __db.endTransaction();
    }
  }

  @Override
  public List<M3UItem> getCategoriName() {
    // A value LIKE itself is true for every non-null title, because any wildcard characters in it
    // still match themselves. So this returns all rows except those with a null mGroupTitle, and
    // it returns every field of each row, not just the title.
    final String _sql = "SELECT * FROM M3UItem where mGroupTitle like mGroupTitle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelName");
      final int _cursorIndexOfMDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mDuration");
      final int _cursorIndexOfMStreamURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mStreamURL");
      final int _cursorIndexOfMLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mLogoURL");
      final int _cursorIndexOfMGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mGroupTitle");
      final int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(_cursor, "mType");
      final int _cursorIndexOfMDLNAExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "mDLNAExtras");
      final int _cursorIndexOfMPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlugin");
      final List<M3UItem> _result = new ArrayList<M3UItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M3UItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new M3UItem();
        _item.id = _tmpId;
        if (_cursor.isNull(_cursorIndexOfMChannelName)) {
          _item.mChannelName = null;
        } else {
          _item.mChannelName = _cursor.getString(_cursorIndexOfMChannelName);
        }
        final int _tmpMDuration;
        _tmpMDuration = _cursor.getInt(_cursorIndexOfMDuration);
        _item.mDuration = _tmpMDuration;
        if (_cursor.isNull(_cursorIndexOfMStreamURL)) {
          _item.mStreamURL = null;
        } else {
          _item.mStreamURL = _cursor.getString(_cursorIndexOfMStreamURL);
        }
        if (_cursor.isNull(_cursorIndexOfMLogoURL)) {
          _item.mLogoURL = null;
        } else {
          _item.mLogoURL = _cursor.getString(_cursorIndexOfMLogoURL);
        }
        if (_cursor.isNull(_cursorIndexOfMGroupTitle)) {
          _item.mGroupTitle = null;
        } else {
          _item.mGroupTitle = _cursor.getString(_cursorIndexOfMGroupTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMType)) {
          _item.mType = null;
        } else {
          _item.mType = _cursor.getString(_cursorIndexOfMType);
        }
        if (_cursor.isNull(_cursorIndexOfMDLNAExtras)) {
          _item.mDLNAExtras = null;
        } else {
          _item.mDLNAExtras = _cursor.getString(_cursorIndexOfMDLNAExtras);
        }
        if (_cursor.isNull(_cursorIndexOfMPlugin)) {
          _item.mPlugin = null;
        } else {
          _item.mPlugin = _cursor.getString(_cursorIndexOfMPlugin);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because all columns are plain ints and strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
