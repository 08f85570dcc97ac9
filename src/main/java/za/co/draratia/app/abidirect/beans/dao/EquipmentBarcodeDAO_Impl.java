/*
 * Implements EquipmentBarcodeDAO on the given Room database. A prepared INSERT OR REPLACE writes
 * id, equipment_id, barcode, graphic and manual_reason, and a shared compiled delete empties the
 * table. getAllByEquipment selects every row for one equipment_id and maps each into a new
 * EquipmentBarcode. Each write commits in its own transaction.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.EquipmentBarcode;

@SuppressWarnings("unchecked")
public class EquipmentBarcodeDAO_Impl implements EquipmentBarcodeDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EquipmentBarcode> __insertionAdapterOfEquipmentBarcode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EquipmentBarcodeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipmentBarcode = new EntityInsertionAdapter<EquipmentBarcode>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL so SQLite assigns the key of a new barcode row; a
        // non-zero id replaces the row with that key.
        return "INSERT OR REPLACE INTO `EquipmentBarcode`(`id`,`equipment_id`,`barcode`,`graphic`,`manual_reason`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentBarcode value) {
        stmt.bindLong(1, value.getId());
        // equipment_id is bound as a number with no null branch; the three text fields use
        // bindNull when they are null.
        stmt.bindLong(2, value.getEquipment_id());
        if (value.getBarcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBarcode());
        }
        if (value.getGraphic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGraphic());
        }
        if (value.getManual_reason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getManual_reason());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EquipmentBarcode";
        return _query;
      }
    };
  }

  @Override
  public void addEquipmentBarcode(final EquipmentBarcode equipmentBarcode) {
    // An exception from insert skips setTransactionSuccessful, and endTransaction then rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEquipmentBarcode.insert(equipmentBarcode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared delete is acquired once per call and released in finally after the transaction
    // ends, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public List<EquipmentBarcode> getAllByEquipment(final long equipmentId) {
    final String _sql = "select * from EquipmentBarcode where equipment_id = ?";
    // Several rows may share one equipment_id, hence a list; an id with no rows gives an empty
    // list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, equipmentId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name before the loop; an absent column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEquipmentId = _cursor.getColumnIndexOrThrow("equipment_id");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
      final int _cursorIndexOfGraphic = _cursor.getColumnIndexOrThrow("graphic");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      // Presized to the row count; each row becomes its own EquipmentBarcode, with NULL text
      // columns read back as null.
      final List<EquipmentBarcode> _result = new ArrayList<EquipmentBarcode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipmentBarcode _item;
        _item = new EquipmentBarcode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpEquipment_id;
        _tmpEquipment_id = _cursor.getLong(_cursorIndexOfEquipmentId);
        _item.setEquipment_id(_tmpEquipment_id);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final String _tmpGraphic;
        _tmpGraphic = _cursor.getString(_cursorIndexOfGraphic);
        _item.setGraphic(_tmpGraphic);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _item.setManual_reason(_tmpManual_reason);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released, so the query is not reused
      // while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }
}
