/*
 * Runs the two stock-take history join queries for a single account and maps each result row into
 * a StockTakeHistoryView holding id, quantity, product code and description. getAllByAccountTrue
 * joins to product and getAllByAccount joins to material. Both bind the account as their only
 * argument, look up cursor columns by name, and close the cursor and release the pooled query in
 * finally.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView;

@SuppressWarnings("unchecked")
public class StockTakeHistoryViewDAO_Impl implements StockTakeHistoryViewDAO {
  /**
   * Every query runs on this database. No statements are cached, so each call builds and releases
   * its own.
   */
  private final RoomDatabase __db;

  public StockTakeHistoryViewDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<StockTakeHistoryView> getAllByAccountTrue(long account) {
    // The id in each result is p.id from product, not the history row's id. The inner join drops
    // history rows whose code has no product, and DISTINCT merges rows equal in all four columns,
    // such as two history rows with the same code and quantity.
    final String _sql = "SELECT DISTINCT p.id, sh.quantity, sh.productcode,                "
            + "p.description FROM stocktakehistory sh       "
            + "INNER JOIN product p               ON sh.productcode = p.product_code "
            + "WHERE  sh.account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The account is bound at position 1 and fills the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name before the loop. getColumnIndexOrThrow throws if the result
      // lacks one of them.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // An account with no matching rows yields an empty list, not null.
      final List<StockTakeHistoryView> _result = new ArrayList<StockTakeHistoryView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistoryView _item;
        _item = new StockTakeHistoryView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        // Quantity is read as an int, and id as a long.
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is closed and the query object is
      // returned to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StockTakeHistoryView> getAllByAccount(long account) {
    // Same flow as getAllByAccountTrue, but joined to material, so id and description come from
    // the material row whose product_code matches.
    final String _sql = "SELECT DISTINCT m.id, sh.quantity, sh.productcode,                "
            + "m.description FROM stocktakehistory sh       "
            + "INNER JOIN material m               ON sh.productcode = m.product_code "
            + "WHERE  sh.account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The account is bound at position 1 and fills the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<StockTakeHistoryView> _result = new ArrayList<StockTakeHistoryView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistoryView _item;
        _item = new StockTakeHistoryView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
