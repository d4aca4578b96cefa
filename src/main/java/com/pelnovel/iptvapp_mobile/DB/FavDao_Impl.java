/*
 * Stores, removes and lists favourite channels in the FavModle table through Room. Each write runs
 * in its own transaction, which commits only when the statement finishes without an exception.
 * Otherwise endTransaction in the finally block rolls it back. The reader turns every row back
 * into a new FavModle and keeps null columns as null.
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

@SuppressWarnings("unchecked")
public final class FavDao_Impl implements FavDao {
  /**
   * Both statement adapters and the query share this database, and every method first checks that
   * it is not inside a suspending transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavModle> __insertionAdapterOfFavModle;

  private final EntityDeletionOrUpdateAdapter<FavModle> __deletionAdapterOfFavModle;

  public FavDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavModle = new EntityInsertionAdapter<FavModle>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns the next key. For
        // example, a new FavModle with id 0 inserted after rows 1 to 4 typically gets id 5. A
        // nonzero id that already exists makes INSERT OR ABORT fail, and the call throws.
        return "INSERT OR ABORT INTO `FavModle` (`id`,`channelname`,`channelimage`,`channel_link`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavModle value) {
        // Binding positions follow the column order of the statement above, and null strings
        // become SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.channel_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.channel_name);
        }
        if (value.channel_image == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.channel_image);
        }
        if (value.channel_link == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.channel_link);
        }
      }
    };
    this.__deletionAdapterOfFavModle = new EntityDeletionOrUpdateAdapter<FavModle>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the object's other fields are ignored, and an id that matches
        // no row deletes nothing.
        return "DELETE FROM `FavModle` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavModle value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertFaverite(final FavModle favModle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts one entity. A conflict throws here before setTransactionSuccessful is reached, so
      // the transaction rolls back.
      __insertionAdapterOfFavModle.insert(favModle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void favdelete(final FavModle favModle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavModle.handle(favModle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavModle> getAllFav() {
    final String _sql = "SELECT * FROM FavModle";
    // The statement comes from a shared pool and goes back to it in the finally block, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelname");
      final int _cursorIndexOfChannelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "channelimage");
      final int _cursorIndexOfChannelLink = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_link");
      final List<FavModle> _result = new ArrayList<FavModle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavModle _item;
        final int _tmpId;
        // id is an int, so it is read without the null check used for the text columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new FavModle();
        _item.id = _tmpId;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _item.channel_name = null;
        } else {
          _item.channel_name = _cursor.getString(_cursorIndexOfChannelName);
        }
        if (_cursor.isNull(_cursorIndexOfChannelImage)) {
          _item.channel_image = null;
        } else {
          _item.channel_image = _cursor.getString(_cursorIndexOfChannelImage);
        }
        if (_cursor.isNull(_cursorIndexOfChannelLink)) {
          _item.channel_link = null;
        } else {
          _item.channel_link = _cursor.getString(_cursorIndexOfChannelLink);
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
   * Empty because every field maps to a type that SQLite stores directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
