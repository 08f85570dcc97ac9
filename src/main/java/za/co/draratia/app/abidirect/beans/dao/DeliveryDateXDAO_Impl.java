/*
 * Runs the DeliveryDateXDAO range query against the given Room database and returns the date
 * strings of an account's rows whose type is the literal "Normal".
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDateXDAO_Impl implements DeliveryDateXDAO {
  private final RoomDatabase __db;

  public DeliveryDateXDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<String> getBetween(final String account, final String from, final String to) {
    // BETWEEN compares text and includes both ends, so with from "B" and to "D" the dates "B", "C"
    // and "D" match; a null bound value matches nothing.
    final String _sql = "select date from DeliveryDate where account = ? and type = 'Normal' and date between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    _argIndex = 3;
    if (to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only the date column is selected, so it is read by position 0 instead of by name.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
