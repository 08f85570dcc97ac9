/*
 * Reads the order history of one account, with product, pallet-layer and grouping details joined
 * in, into OrderHistoryLayer objects, and can empty the OrderHistoryLayer table. Each query binds
 * the account as its only parameter and reads the cursor by column name. Each query closes its
 * cursor and returns its pooled query in a finally block, so neither is held when reading throws.
 * Deletion reuses one compiled statement that is built in the constructor and kept for the life of
 * this object.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;

public class OrderHistoryLayerDAO_Impl implements OrderHistoryLayerDAO {
  private final RoomDatabase __db;

  /**
   * Compiled once and shared. deleteAll acquires it and must release it afterwards so that later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderHistoryLayerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OrderHistoryLayer";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Runs inside a transaction. If executeUpdateDelete throws, endTransaction is reached without
    // setTransactionSuccessful and the delete is rolled back. This statement clears
    // OrderHistoryLayer, not the OrderHistory table that the reads use.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderHistoryLayer> getAllNonMLP(long account) {
    // The INNER JOIN on material drops history rows that have no material entry. The two LEFT
    // JOINs keep rows that have no pallet config or product, which leaves layers and grouping_id
    // NULL. DISTINCT only removes rows that are equal in all six columns, and h.id is one of those
    // columns.
    final String _sql = "SELECT DISTINCT h.product_code,h.id, h.quantity,                m.description,c.cases_layer AS 'layers',                p.grouping_id FROM   OrderHistory h           INNER JOIN material m               ON m.product_code = h.product_code           LEFT JOIN productpalletconfig c               ON h.product_code = c.product_code           LEFT JOIN product p ON p.product_code = h.product_code        WHERE  h.account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // Looked up by its alias 'layers'. getColumnIndexOrThrow throws if any column named in the
      // query is absent from the cursor.
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroupingId = _cursor.getColumnIndexOrThrow("grouping_id");
      final List<OrderHistoryLayer> _result = new ArrayList<OrderHistoryLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderHistoryLayer _item;
        _item = new OrderHistoryLayer();
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpLayers;
        // A NULL here, from a missing pallet config row, is read as 0 by the cursor, so "0 layers"
        // and "no config" look the same.
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        final long _tmpGrouping_id;
        _tmpGrouping_id = _cursor.getLong(_cursorIndexOfGroupingId);
        _item.setGrouping_id(_tmpGrouping_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderHistoryLayer> getAllMLP(long account) {
    // Differs from getAllNonMLP only in its joins. There is no material join, so every history row
    // of the account is returned. description comes from product, so it is null when no product
    // row matches.
    final String _sql = "SELECT DISTINCT h.product_code,h.id, h.quantity,                p.description,c.cases_layer AS 'layers',                p.grouping_id FROM   OrderHistory h          LEFT JOIN productpalletconfig c               ON h.product_code = c.product_code          LEFT JOIN product p  ON p.product_code = h.product_code     WHERE  h.account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroupingId = _cursor.getColumnIndexOrThrow("grouping_id");
      final List<OrderHistoryLayer> _result = new ArrayList<OrderHistoryLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderHistoryLayer _item;
        _item = new OrderHistoryLayer();
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpDescription;
        // getString gives null for the NULL description that an unmatched product join leaves.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        final long _tmpGrouping_id;
        _tmpGrouping_id = _cursor.getLong(_cursorIndexOfGroupingId);
        _item.setGrouping_id(_tmpGrouping_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
