/*
 * Carries out UserDao against a RoomDatabase for the PlayLists table. The constructor prepares one
 * insertion adapter that binds a PlayLists object's eight values and its id, and insertPlayList
 * runs it inside a transaction. getAll turns every row of a cursor back into a PlayLists object,
 * and is_existed runs a single-argument EXISTS query. Each read acquires a pooled statement, then
 * closes its cursor and releases the statement in a finally block.
 */
package com.pelnovel.iptvapp_mobile.DB;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayLists> __insertionAdapterOfPlayLists;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayLists = new EntityInsertionAdapter<PlayLists>(__db) {
      @Override
      public String createQuery() {
        // The id comes last and goes through nullif, so a PlayLists built with its constructor (id
        // 0) gets its key from SQLite. A non-zero id that already exists makes OR ABORT fail the
        // insert.
        return "INSERT OR ABORT INTO `PlayLists` (`mChannelName`,`mDuration`,`mStreamURL`,`mLogoURL`,`mGroupTitle`,`mType`,`mDLNAExtras`,`mPlugin`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayLists value) {
        // A null getter result binds SQL NULL rather than text, so absent values come back as null
        // from getAll; mDuration and id are primitives and are always bound as numbers.
        if (value.getmChannelName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getmChannelName());
        }
        stmt.bindLong(2, value.getmDuration());
        if (value.getmStreamURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getmStreamURL());
        }
        if (value.getmLogoURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getmLogoURL());
        }
        if (value.getmGroupTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getmGroupTitle());
        }
        if (value.getmType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getmType());
        }
        if (value.getmDLNAExtras() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getmDLNAExtras());
        }
        if (value.getmPlugin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getmPlugin());
        }
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insertPlayList(final PlayLists playList) {
    __db.assertNotSuspendingTransaction();
    // A thrown insert skips setTransactionSuccessful, so endTransaction in the finally block rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayLists.insert(playList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PlayLists> getAll() {
    final String _sql = "SELECT * FROM playLists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved from its column name before iterating, so stored column order is
      // irrelevant; an absent column throws before any row is read.
      final int _cursorIndexOfMChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelName");
      final int _cursorIndexOfMDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mDuration");
      final int _cursorIndexOfMStreamURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mStreamURL");
      final int _cursorIndexOfMLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mLogoURL");
      final int _cursorIndexOfMGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mGroupTitle");
      final int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(_cursor, "mType");
      final int _cursorIndexOfMDLNAExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "mDLNAExtras");
      final int _cursorIndexOfMPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlugin");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count; an empty table returns an empty list rather than null.
      final List<PlayLists> _result = new ArrayList<PlayLists>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayLists _item;
        final String _tmpMChannelName;
        if (_cursor.isNull(_cursorIndexOfMChannelName)) {
          _tmpMChannelName = null;
        } else {
          _tmpMChannelName = _cursor.getString(_cursorIndexOfMChannelName);
        }
        final int _tmpMDuration;
        _tmpMDuration = _cursor.getInt(_cursorIndexOfMDuration);
        final String _tmpMStreamURL;
        if (_cursor.isNull(_cursorIndexOfMStreamURL)) {
          _tmpMStreamURL = null;
        } else {
          _tmpMStreamURL = _cursor.getString(_cursorIndexOfMStreamURL);
        }
        final String _tmpMLogoURL;
        if (_cursor.isNull(_cursorIndexOfMLogoURL)) {
          _tmpMLogoURL = null;
        } else {
          _tmpMLogoURL = _cursor.getString(_cursorIndexOfMLogoURL);
        }
        final String _tmpMGroupTitle;
        if (_cursor.isNull(_cursorIndexOfMGroupTitle)) {
          _tmpMGroupTitle = null;
        } else {
          _tmpMGroupTitle = _cursor.getString(_cursorIndexOfMGroupTitle);
        }
        final String _tmpMType;
        if (_cursor.isNull(_cursorIndexOfMType)) {
          _tmpMType = null;
        } else {
          _tmpMType = _cursor.getString(_cursorIndexOfMType);
        }
        final String _tmpMDLNAExtras;
        if (_cursor.isNull(_cursorIndexOfMDLNAExtras)) {
          _tmpMDLNAExtras = null;
        } else {
          _tmpMDLNAExtras = _cursor.getString(_cursorIndexOfMDLNAExtras);
        }
        final String _tmpMPlugin;
        if (_cursor.isNull(_cursorIndexOfMPlugin)) {
          _tmpMPlugin = null;
        } else {
          _tmpMPlugin = _cursor.getString(_cursorIndexOfMPlugin);
        }
        // The constructor takes only the eight data values, so the key is read separately and
        // applied with setId afterwards.
        _item = new PlayLists(_tmpMChannelName,_tmpMDuration,_tmpMStreamURL,_tmpMLogoURL,_tmpMGroupTitle,_tmpMType,_tmpMDLNAExtras,_tmpMPlugin);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean is_existed(final int id) {
    // EXISTS yields one row holding 1 or 0. For id 7 with a matching row, the cursor holds 1 and
    // the method returns true; with no match, 0 gives false.
    final String _sql = "SELECT EXISTS(SELECT * FROM Playlists WHERE id IN (?))";
    // The 1 reserves one bind slot, which the next lines fill at index 1 with the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // The method returns null, not false, when the cursor has no row or its value is NULL.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cleanup runs even if reading the cursor throws, which returns the statement to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every stored field is a String or an int, and those need no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
