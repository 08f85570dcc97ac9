/*
 * Hosts a three-step stock take flow for the session's outlet: an entry screen, a summary, then a
 * status screen. The fragments reach shared state through the listener methods here, which hold
 * the stock list, the comments, the outlet and a history-loaded flag. Steps are swapped with
 * back-stack transactions named after each fragment class, and onBackPressed reads the top entry's
 * name to decide where back goes. mShowMenu controls whether the Next menu item appears and is
 * changed as the screens change.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.fragments.StockTakeFragment;
import za.co.draratia.app.abidirect.fragments.StockTakeStatusFragment;
import za.co.draratia.app.abidirect.fragments.StockTakeSummaryFragment;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class StockTakeActivity extends Activity
        implements StockTakeStatusFragment.OnStockTakeStatusListener,
        StockTakeSummaryFragment.OnStockTakeSummaryListener, StockTakeFragment.OnStockTakeListener {
    private String mComments;
    private List<QuantifiableHolder> mStocks;

    /**
     * True while the entry screen should offer the Next item; it survives recreation through
     * onSaveInstanceState.
     */
    private boolean mShowMenu = true;
    private Outlet mOutlet;
    /**
     * Set by a fragment through setHistoryLoaded and never cleared in this class.
     */
    private boolean mHistoryLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_take);
        mOutlet = new SessionManager(this).getOutletInfo();
        // The stock list, with the history flag, is carried over a configuration change and
        // created otherwise. The entry fragment is added only on a fresh start, and it is itself
        // pushed onto the back stack so onBackPressed can identify it by name.
        @SuppressWarnings("unchecked")
        List<QuantifiableHolder> retained = (List<QuantifiableHolder>) getLastNonConfigurationInstance();
        mStocks = retained != null ? retained : new ArrayList<QuantifiableHolder>();
        if (savedInstanceState != null) {
            mShowMenu = savedInstanceState.getBoolean("show_menu", true);
            // The history flag is kept only when the stock list was also retained. After a process
            // restart the list is new and empty, so the flag falls back to false.
            mHistoryLoaded = retained != null && savedInstanceState.getBoolean("history_loaded");
        }
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new StockTakeFragment())
                    .addToBackStack(StockTakeFragment.class.getSimpleName()).commit();
        }

    }


    @Override
    public Object onRetainNonConfigurationInstance() {
        // Hands the same list object to the next instance across a configuration change, so
        // quantities entered so far survive, for example, a rotation.
        return mStocks;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("show_menu", mShowMenu);
        outState.putBoolean("history_loaded", mHistoryLoaded);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With mShowMenu false nothing is inflated, which hides Next on the summary and status
        // screens.
        if (mShowMenu) {
            getMenuInflater().inflate(R.menu.stock_take, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_stock_next) {
            boolean next = false;
            // Next is allowed once at least one stock line has a quantity above zero; an empty
            // list or all zeros shows a toast instead.
            for (QuantifiableHolder holder : mStocks) {
                if (holder.getQuantity() > 0) {
                    next = true;
                    break;
                }
            }
            if (next) {
                Utils.hideSoftKeyboard(getCurrentFocus());
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new StockTakeSummaryFragment())
                        .addToBackStack(StockTakeSummaryFragment.class.getSimpleName())
                        .commit();
                mShowMenu = false;
                invalidateOptionsMenu();
            }
            else {
                Utils.hideSoftKeyboard(getCurrentFocus());
                Toast.makeText(this, "Add item(s) to continue.", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSummaryNext(String message, boolean isError) {
        // commitAllowingStateLoss lets the status screen replace the summary even when this
        // callback arrives after the activity's state has been saved.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, StockTakeStatusFragment.newInstance(message, isError))
                .addToBackStack(StockTakeStatusFragment.class.getSimpleName()).commitAllowingStateLoss();
        mShowMenu = false;
        Utils.hideSoftKeyboard(getCurrentFocus());
        invalidateOptionsMenu();
    }

    @Override
    public void onStockStatusFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back depends on the top entry's name. From the summary it pushes a new entry screen
        // instead of popping, so the stack grows by one. From an entry screen it pops, and from
        // the status screen it is blocked.
        int count = getFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            // The menu stays hidden unless the summary branch turns it back on.
            mShowMenu = false;
            FragmentManager.BackStackEntry entry = getFragmentManager().getBackStackEntryAt(count - 1);
            if (StockTakeSummaryFragment.class.getSimpleName().equals(entry.getName())) {
                mShowMenu = true;
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new StockTakeFragment())
                        .addToBackStack(StockTakeFragment.class.getSimpleName()).commit();
                invalidateOptionsMenu();
                return;
            }
            else if (StockTakeFragment.class.getSimpleName().equals(entry.getName())) {
                // Pops the entry screen; when more entries lie below it, the menu is refreshed and
                // handling stops.
                super.onBackPressed();
                // The first entry screen is the last one on the stack, so the screen also closes.
                if (count > 1) {
                    invalidateOptionsMenu();
                    return;
                }
            }
            else if (StockTakeStatusFragment.class.getSimpleName().equals(entry.getName())) {
                Toast.makeText(this, "Operation not supported.", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        super.onBackPressed();

    }

    @Override
    public Outlet getOutlet() {
        // Reads the session again when onCreate found no outlet; the result of that read is not
        // stored.
        return mOutlet == null ? new SessionManager(this).getOutletInfo() : mOutlet;
    }

    @Override
    public List<QuantifiableHolder> getStocks() {
        return mStocks;
    }

    @Override
    public String getComments() {
        return mComments;
    }

    @Override
    public void setComments(String comments) {
        mComments = comments;
    }

    @Override
    public void setHistoryLoaded() {
        this.mHistoryLoaded = true;
    }

    @Override
    public boolean isHistoryLoaded() {
        return mHistoryLoaded;
    }
}
