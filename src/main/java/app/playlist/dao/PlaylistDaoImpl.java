/*
 * Persists PlaylistModel objects in the PlaylistModle table through Room, where the object's id
 * field maps to the uid column. The constructor builds an insert adapter and a delete-by-uid
 * adapter. insert and delete each run in their own transaction. getAll runs a plain query and
 * rebuilds one object per row.
 */
package app.playlist.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistDaoImpl implements PlaylistDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<PlaylistModel> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<PlaylistModel> deletionAdapter;

  public PlaylistDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PlaylistModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new playlist does not write uid 0. OR ABORT
        // makes a duplicate uid throw.
        return "INSERT OR ABORT INTO `PlaylistModle` (`uid`,`playlist_Name`,`playlist_url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlaylistModel value) {
        // Bind positions follow the column list: 1 is uid taken from id, 2 is name, 3 is url. Null
        // strings bind as SQL NULL.
        statement.bindLong(1, value.id);
        if (value.playlistName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.playlistName);
        }
        if (value.playlistUrl == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.playlistUrl);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PlaylistModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PlaylistModle` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlaylistModel value) {
        // Only id is matched against uid; name and url are ignored when deleting.
        statement.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insert(PlaylistModel playlistModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(playlistModel);
      // This is reached only if the insert did not throw, so a failed insert is rolled back by
      // endTransaction.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<PlaylistModel> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PlaylistModle", 0);
    db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The id field is filled from the uid column, not from a column named id.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_Name");
      final int _cursorIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_url");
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
      // The cursor and the pooled query are freed even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(PlaylistModel playlistModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(playlistModel);
      db.setTransactionSuccessful();
    } finally {
      // This always ends the transaction, and the delete is committed only if
      // setTransactionSuccessful ran.
      db.endTransaction();
    }
  }
}
