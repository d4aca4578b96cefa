/*
 * Carries out PlaylistDao against a RoomDatabase. The constructor prepares an insertion adapter
 * and a deletion adapter for the PlaylistModle table, and the two write methods run them inside a
 * transaction. getAllPlayURl maps every row of a query cursor back into a PlaylistModle. All three
 * methods do their work synchronously on the calling thread.
 */
package com.pelnovel.iptvapp_mobile.DB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
public final class PlaylistDao_Impl implements PlaylistDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistModle> __insertionAdapterOfPlaylistModle;

  private final EntityDeletionOrUpdateAdapter<PlaylistModle> __deletionAdapterOfPlaylistModle;

  public PlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistModle = new EntityInsertionAdapter<PlaylistModle>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL so SQLite picks a fresh key; any other uid is stored
        // as given, and OR ABORT makes a uid that already exists fail the statement instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `PlaylistModle` (`uid`,`playlist_Name`,`playlist_url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistModle value) {
        stmt.bindLong(1, value.uid);
        if (value.Playlist_Name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Playlist_Name);
        }
        if (value.PlaylistURL == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.PlaylistURL);
        }
      }
    };
    this.__deletionAdapterOfPlaylistModle = new EntityDeletionOrUpdateAdapter<PlaylistModle>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uid alone, so the object passed in only needs its key set; if no row
        // has that uid, nothing is removed.
        return "DELETE FROM `PlaylistModle` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistModle value) {
        stmt.bindLong(1, value.uid);
      }
    };
  }

  @Override
  public void insertPlaylist(final PlaylistModle playlistModle) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaylistModle.insert(playlistModle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void PlaylistUrldelete(final PlaylistModle playlistModle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so the caller cannot tell whether a row was
      // actually removed.
      __deletionAdapterOfPlaylistModle.handle(playlistModle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PlaylistModle> getAllPlayURl() {
    final String _sql = "SELECT * FROM PlaylistModle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the table's column order
      // does not matter; a missing column throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_Name");
      final int _cursorIndexOfPlaylistURL = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_url");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<PlaylistModle> _result = new ArrayList<PlaylistModle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaylistModle _item;
        _item = new PlaylistModle();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _item.Playlist_Name = null;
        } else {
          _item.Playlist_Name = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        if (_cursor.isNull(_cursorIndexOfPlaylistURL)) {
          _item.PlaylistURL = null;
        } else {
          _item.PlaylistURL = _cursor.getString(_cursorIndexOfPlaylistURL);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
