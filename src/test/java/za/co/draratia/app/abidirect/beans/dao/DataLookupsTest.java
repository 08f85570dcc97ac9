/*
 * Robolectric tests of DAO queries against the app-wide Room database `AbiApplication.db`; each
 * test seeds rows and checks that a lookup filters or orders them. They cover tag numbers by
 * account and tag, exclusion attributes by exclusion id, delivery dates by exact key and by date
 * range, media by type, checklists by generic flag, and checklist options by item. The last test
 * checks that `DBUtil.clearDB` empties the seeded tables, and that Room's `clearAllTables`, run on
 * a worker thread, empties the sync and media tables. Small helpers build entities through setters
 * so that each test lists only the fields that matter.
 */
package za.co.draratia.app.abidirect.beans.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;
import za.co.draratia.app.abidirect.beans.db.DBUtil;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.beans.db.MyDatabase;
import za.co.draratia.app.abidirect.beans.db.ProductExclusionAttributes;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.beans.db.TagNumber;

@RunWith(RobolectricTestRunner.class)
public class DataLookupsTest {

    @Test
    public void coolerTagsAndExclusionAttributes() {
        MyDatabase db = AbiApplication.db;
        // Three rows: one matches both keys, one shares only the tag and one shares only the
        // account.
        db.tagNumberDAO().addTagNumber(new TagNumber(0, "AB12", 500001, "Upright"));
        db.tagNumberDAO().addTagNumber(new TagNumber(0, "AB12", 500002, "Other outlet"));
        db.tagNumberDAO().addTagNumber(new TagNumber(0, "CD34", 500001, "Chest"));
        List<TagNumber> found = db.tagNumberDAO().getAllByAccountAndTag(500001, "AB12");
        assertEquals(1, found.size());
        assertEquals("Upright", found.get(0).getTag_description());
        // Account 500002 exists only with AB12, so CD34 finds nothing: both keys must match.
        assertTrue(db.tagNumberDAO().getAllByAccountAndTag(500002, "CD34").isEmpty());

        // ProductExclusionUtil ANDs adjacent rows of one exclusion: they must come back grouped
        addAttribute("9", "pack", "can");
        addAttribute("5", "brand", "x");
        // Exclusion 7 is not among the requested ids and must be left out.
        addAttribute("7", "brand", "not asked");
        addAttribute("5", "size", "y");
        List<String> order = new ArrayList<>();
        // The ids are passed as 9 then 5, yet 5's rows are expected first, so the result order
        // does not follow the argument order.
        for (ProductExclusionAttributes a : db.productExclusionAttributesDAO().getAttributeNamesAndValues(new long[]{9, 5})) {
            order.add(a.getProduct_exclusion_id() + ":" + a.getAttribute_name());
        }
        // Expected: exclusion 5's two attributes adjacent and before 9's, with 7 absent.
        assertEquals(Arrays.asList("5:brand", "5:size", "9:pack"), order);
    }

    @Test
    public void deliveryDatesForOrderSummary() {
        addDeliveryDate("500001", "2024-03-01", "Night");
        addDeliveryDate("500001", "2024-03-03", "Normal");
        addDeliveryDate("500001", "2024-03-09", "Normal");
        addDeliveryDate("500002", "2024-03-04", "Normal");
        DeliveryDateDAO dates = AbiApplication.db.deliveryDateDAO();
        // Matches only when date, account and type are all equal.
        assertNotNull(dates.getByDateAccountType("2024-03-01", "500001", "Night"));
        // Same date and type, but the account has no such row.
        assertNull(dates.getByDateAccountType("2024-03-01", "500002", "Night"));
        // Right date and account, but the stored type is Normal, not Night.
        assertNull(dates.getByDateAccountType("2024-03-03", "500001", "Night"));
        // For 500001 between 03-02 and 03-08 only 03-03 falls inside; 03-01 and 03-09 lie outside,
        // and 03-04 belongs to 500002.
        assertEquals(Arrays.asList("2024-03-03"), AbiApplication.db.deliveryDateXDAO().getBetween("500001", "2024-03-02", "2024-03-08"));
    }

    @Test
    public void mediaTypesAndChecklists() {
        MediaDAO media = AbiApplication.db.mediaDAO();
        media.addMedia(new Media(0, "Video", "video", "Launch", "http://127.0.0.1/files/a.mp4", null));
        media.addMedia(new Media(0, "Video", "video", "Training", "http://127.0.0.1/files/b.mp4", null));
        media.addMedia(new Media(0, "Brochure", "pdf", "Price list", "http://127.0.0.1/files/c.pdf", null));
        // Three rows but only two distinct types, so each type is listed once.
        assertEquals(2, media.getAllMediaTypes().size());
        assertEquals(2, media.getAllByType("Video").size());

        ChecklistDAO checklists = AbiApplication.db.checklistDAO();
        checklists.addChecklist(checklist(1, 1));
        checklists.addChecklist(checklist(2, 0));
        checklists.addChecklist(checklist(3, 1));
        // Checklists 1 and 3 have generic set to 1; checklist 2 has it set to 0.
        assertEquals(2, checklists.getAllByGeneric(1).size());
        assertEquals(2, checklists.getChecklist(2).getId());
        ChecklistOptionDAO options = AbiApplication.db.checklistOptionDAO();
        options.addChecklistOptions(new ChecklistOption(11, 100, "Yes", "radio", 1));
        options.addChecklistOptions(new ChecklistOption(12, 100, "No", "radio", 2));
        options.addChecklistOptions(new ChecklistOption(13, 200, "Done", "check", 1));
        // Options 11 and 12 share item 100; option 13 alone belongs to 200.
        assertEquals(2, options.getChecklistOptionByItem(100).size());
        assertEquals(1, options.getAllByExample(200).size());
    }

    @Test
    public void downloadClearsTheTables() throws Exception {
        final MyDatabase db = AbiApplication.db;
        db.tagNumberDAO().addTagNumber(new TagNumber(0, "AB12", 500001, "Upright"));
        addAttribute("5", "brand", "x");
        addDeliveryDate("500001", "2024-03-03", "Normal");
        db.checklistDAO().addChecklist(checklist(1, 1));
        DBUtil.clearDB();
        assertTrue(db.tagNumberDAO().getAll().isEmpty());
        assertTrue(db.productExclusionAttributesDAO().getAll().isEmpty());
        // The delivery-date DAO is used here only through its key lookup, so emptiness is checked
        // by a lookup that used to succeed.
        assertNull(db.deliveryDateDAO().getByDateAccountType("2024-03-03", "500001", "Normal"));
        assertTrue(db.checklistDAO().getAll().isEmpty());

        db.syncDAO().addSync(new Sync(0, 0, "", "{}", 1));
        db.mediaDAO().addMedia(new Media(0, "Video", "video", "Launch", "link", null));
        // Room refuses `clearAllTables` on the main thread, so it runs on a worker and `join`
        // waits for it before the checks.
        Thread wipe = new Thread(new Runnable() {
            @Override
            public void run() {
                db.clearAllTables();
            }
        });
        wipe.start();
        wipe.join();
        assertTrue(db.syncDAO().getAll().isEmpty());
        assertTrue(db.mediaDAO().getAll().isEmpty());
    }

    /**
     * Builds one attribute row for an exclusion id and inserts it straight away.
     */
    private static void addAttribute(String exclusionId, String name, String value) {
        ProductExclusionAttributes a = new ProductExclusionAttributes();
        a.setProduct_exclusion_id(exclusionId);
        a.setAttribute_name(name);
        a.setAttribute_value(value);
        AbiApplication.db.productExclusionAttributesDAO().addProductExclusionAttributes(a);
    }

    private static void addDeliveryDate(String account, String date, String type) {
        DeliveryDate d = new DeliveryDate();
        d.setAccount(account);
        d.setDate(date);
        d.setType(type);
        AbiApplication.db.deliveryDateDAO().addDeliveryDate(d);
    }

    /**
     * Builds a checklist with an explicit id, so tests can look it up by that id.
     */
    private static Checklist checklist(long id, long generic) {
        Checklist c = new Checklist();
        c.setId(id);
        c.setDescription("Checklist " + id);
        c.setGeneric(generic);
        return c;
    }
}
