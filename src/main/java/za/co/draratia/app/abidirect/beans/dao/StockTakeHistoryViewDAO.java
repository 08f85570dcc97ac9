/*
 * Declares two read-only queries that join one account's stock-take history rows to a catalogue
 * table by product code. The material join and the product join return the same four columns as
 * StockTakeHistoryView objects.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView;

@Dao
public interface StockTakeHistoryViewDAO {

    /**
     * id and description come from the matching material row. The inner join drops history rows
     * with no matching material, and DISTINCT merges result rows that are equal in all four
     * columns.
     */
    @Query("SELECT DISTINCT m.id, sh.quantity, sh.productcode," +
            "               m.description" +
            " FROM stocktakehistory sh" +
            "       INNER JOIN material m" +
            "               ON sh.productcode = m.product_code" +
            " WHERE  sh.account = :account")
    List<StockTakeHistoryView> getAllByAccount(long account);


    /**
     * Same shape as getAllByAccount, but id and description come from the product table.
     */
    @Query("SELECT DISTINCT p.id, sh.quantity, sh.productcode," +
            "               p.description" +
            " FROM stocktakehistory sh" +
            "       INNER JOIN product p" +
            "               ON sh.productcode = p.product_code" +
            " WHERE  sh.account = :account")
    List<StockTakeHistoryView> getAllByAccountTrue(long account);
}
