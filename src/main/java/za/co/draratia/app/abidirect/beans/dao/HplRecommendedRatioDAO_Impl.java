/*
 * Writes and clears HplRecommendedRatio rows in a RoomDatabase. It uses an insertion adapter and a
 * shared delete statement, both built once in the constructor and each run inside a transaction
 * that commits only if no exception is thrown.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.HplRecommendedRatio;

@SuppressWarnings("unchecked")
public class HplRecommendedRatioDAO_Impl implements HplRecommendedRatioDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HplRecommendedRatio> __insertionAdapterOfHplRecommendedRatio;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HplRecommendedRatioDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes id and hpl_recommended_ratio in bind order. nullif turns an id of 0 into NULL, so an
    // unset id is not stored as 0, and OR REPLACE replaces a clashing row.
    this.__insertionAdapterOfHplRecommendedRatio = new EntityInsertionAdapter<HplRecommendedRatio>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HplRecommendedRatio`(`id`,`hpl_recommended_ratio`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HplRecommendedRatio value) {
        stmt.bindLong(1, value.getId());
        // The ratio is bound as text; a null ratio is sent with bindNull.
        if (value.getHpl_recommended_ratio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHpl_recommended_ratio());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from HplRecommendedRatio";
        return _query;
      }
    };
  }

  @Override
  public void addHplRecommendedRatio(final HplRecommendedRatio hplRecommendedRatio) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHplRecommendedRatio.insert(hplRecommendedRatio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is handed back in finally, after endTransaction, even when the delete throws,
    // so the next deleteAll can reuse it.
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
}
