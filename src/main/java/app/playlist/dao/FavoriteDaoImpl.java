/*
 * Stores FavoriteChannel objects in the FavModle table through Room. The constructor builds two
 * reusable statement adapters: one inserts rows and one deletes rows by id. insert and delete each
 * wrap their adapter call in its own transaction. getAll runs a plain query and maps each cursor
 * row back to a new object. All three methods block the calling thread and share the RoomDatabase
 * passed in.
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

public final class FavoriteDaoImpl implements FavoriteDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<FavoriteChannel> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<FavoriteChannel> deletionAdapter;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<FavoriteChannel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an object that was never saved does not write the
        // literal key 0. Any other id is written as given, and on a key clash OR ABORT makes the
        // insert throw.
        return "INSERT OR ABORT INTO `FavModle` (`id`,`channelname`,`channelimage`,`channel_link`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteChannel value) {
        // Bind positions must follow the column list above: 1 id, 2 name, 3 image, 4 link. Null
        // strings are bound as SQL NULL rather than skipped.
        statement.bindLong(1, value.id);
        if (value.channelName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.channelName);
        }
        if (value.channelImage == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.channelImage);
        }
        if (value.channelLink == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.channelLink);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FavoriteChannel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FavModle` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteChannel value) {
        // Only the id decides which row goes, and the other fields of the passed object are
        // ignored. An id with no matching row removes nothing and raises no error.
        statement.bindLong(1, value.id);
      }
    };
  }

  @Override
  public List<FavoriteChannel> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FavModle", 0);
    db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A renamed
      // column makes this throw instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelname");
      final int _cursorIndexOfChannelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "channelimage");
      final int _cursorIndexOfChannelLink = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_link");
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
      // Closing the cursor and releasing the pooled query happen even when mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(FavoriteChannel favoriteChannel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(favoriteChannel);
      // This is reached only if the insert did not throw; otherwise endTransaction rolls the write
      // back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(FavoriteChannel favoriteChannel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(favoriteChannel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
