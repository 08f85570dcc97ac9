/*
 * Runs an ordering flow for one outlet by swapping fragments in a single container: the dashboard
 * or an incoming option opens a new order or a no-order reason, then ullages, FBR, optional layer
 * configuration, MLP returns for outlets with an MLP indicator, the order summary, finishing and a
 * status page. Fragments report progress through the listener callbacks and read the shared order
 * state (orderables, ullages, FBRs, MLP returns, items needing layer config) through the public
 * getters. Each transition sets mShowNext and mCurrentFragentWithMenu and then calls
 * invalidateOptionsMenu so the Next item matches the page. Every back stack entry is named with
 * its fragment's simple class name, which onBackPressed matches to decide how to restore that menu
 * state or block leaving.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductGrouping;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.fragments.FbrFragment;
import za.co.draratia.app.abidirect.fragments.FinishOrderFragment;
import za.co.draratia.app.abidirect.fragments.LayerConfigFragment;
import za.co.draratia.app.abidirect.fragments.LayerConfigGroupFragment;
import za.co.draratia.app.abidirect.fragments.MlpReturnsFragment;
import za.co.draratia.app.abidirect.fragments.NewOrderFragment;
import za.co.draratia.app.abidirect.fragments.NoOrderFragment;
import za.co.draratia.app.abidirect.fragments.OrderStatusFragment;
import za.co.draratia.app.abidirect.fragments.OrderSummaryFragment;
import za.co.draratia.app.abidirect.fragments.ProductsDashboardFragment;
import za.co.draratia.app.abidirect.fragments.UllagesFragment;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Activity that manages all the fragments that are related to products
 */
public class ProductsActivity extends Activity implements NewOrderFragment.OnNewOrderInteractionListener,
        UllagesFragment.OnUllagesInterationListener,
        FbrFragment.OnFrbInteractionListener,
        NoOrderFragment.OnNoOrderInteractionListener,
        FinishOrderFragment.OnFinishOrderInteractionListener,
        ProductsDashboardFragment.OnProductsDashboardInteractionListener,
        OrderStatusFragment.OnOrderStatusInteractionListener,
        MlpReturnsFragment.OnMlpReturnsInteractionListener,
        OrderSummaryFragment.OnOrderSummaryInteractionListener,
        LayerConfigFragment.OnLayerConfigInteractionListener, LayerConfigGroupFragment.OnLayerConfigGroupInteractionListener {
    /**
     * Returned by reference from getUllages, so every caller works on this same list instance.
     */
    private List<UllageHolder> mUllages;
    private ReasonCode mNoOrderReason;
    private List<QuantifiableHolder> mFbrs;
    /**
     * Read from the launching intent in onCreate; isNewOrder compares it with 218.
     */
    private int mOrderOption;
    // flag used to handle visibility status of menu items
    private boolean mShowNext = false;
    /**
     * Set to true in onOrderSummaryOptionSelected and never reset here; while true, Next and the
     * completion callbacks return to the order summary instead of moving on through the flow.
     */
    private boolean mIsFromSummary;
    /**
     * Intent extra and bundle key holding the option that chooses the first order page.
     */
    public static final String ARG_ORDER_OPTION = "order_option";
    /**
     * Page markers stored in mCurrentFragentWithMenu so nextPage knows which step the Next item
     * completes; 0 means no page with Next.
     */
    private static final int FRAGMENT_NEW_ORDER = 0x01;
    private static final int FRAGMENT_ULLAGES = 0x02;
    private static final int FRAGMENT_FBR = 0x03;
    // flag used by this activity to handle where visibility flag should be set
    private int mCurrentFragentWithMenu = 0;
    /**
     * Returned by reference from getAdditionalInfo.
     */
    private Bundle mAdditionalInfo;
    private Outlet mOutlet;
    private List<QuantifiableHolder> mOrderables;
    /**
     * Returned by reference from getMlpReturns.
     */
    private Map<String, Long> mMlpReturns;
    private boolean mHistoryLoaded;
    private String orderReference;
    /**
     * Kept as one instance so onBackPressed can check whether it is still on screen and treat a
     * second press as confirmation.
     */
    private Toast mCancelToast;
    /**
     * Holds copies of orderables whose quantity is not a whole number of layers;
     * onLayerConfigComplete later replaces it with one summed entry per grouping description.
     * Exposed through getFiltered.
     */
    private List<QuantifiableHolder> mNeedsConfig;
    /**
     * Group mode flag set through setGroup; when true, onLayerConfigComplete checks whether the
     * group in mLastGroupId now fills whole layers.
     */
    private boolean mGroup;
    private long mLastGroupId;
    /**
     * Group ids whose summed quantity filled whole layers; their items are excluded from further
     * layer configuration.
     */
    private List<Long> mPassedGroups;

    String TAG = ProductsActivity.class.getSimpleName();
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        Log.e(TAG,"onCreate");
        getActionBar().setHomeButtonEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey(ARG_ORDER_OPTION)) {
            mOrderOption = args.getInt(ARG_ORDER_OPTION);

            // On first creation the intent option opens the first page; on recreation the fragment
            // manager restores the fragments, so only the menu state is rebuilt, and option 24081
            // leaves Next hidden.
            if (savedInstanceState == null) {
                onOrderOptionSelected(args);
            } else if (mOrderOption != 24081) {
                // The restored order fragment is kept; only its Next action is set up again.
                mShowNext = true;
                mCurrentFragentWithMenu = FRAGMENT_NEW_ORDER;
            }
            Log.e(TAG,"ARGS: " + gson.toJson(args));
        } else {
            Log.e(TAG,"ARGS ELSE");
            // The dashboard is not added to the back stack, so pressing back on it reaches
            // super.onBackPressed with a count of 0 and leaves the activity.
            if (savedInstanceState == null) {
                // create the products dashboard fragment
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new ProductsDashboardFragment())
                        .commitAllowingStateLoss();
            }
        }
        // The shared order state is created empty on every onCreate, including a recreation from
        // saved state.
        mUllages = new ArrayList<>();
        mFbrs = new ArrayList<>();
        mAdditionalInfo = new Bundle();
        mOrderables = new ArrayList<>();
        mOutlet = new SessionManager(this).getOutletInfo();
        mMlpReturns = new HashMap<>();
        mNeedsConfig = new ArrayList<>();
        mPassedGroups = new ArrayList<>();
        // Created once here rather than on each press so its view's window token can be inspected
        // in onBackPressed.
        mCancelToast = Toast.makeText(this, "Press again to cancel and go to CRM", Toast.LENGTH_SHORT);
    }

    /**
     * The menu is only inflated when mShowNext is set, so every change to that flag must be
     * followed by invalidateOptionsMenu for the item to appear or disappear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mShowNext) {
            getMenuInflater().inflate(R.menu.products, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_next) {
            nextPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches the Next item by page marker: a new order goes through onOrderTaken validation;
     * other pages return to the summary when mIsFromSummary is set, otherwise ullages lead to FBR
     * and FBR leads on through onFrbComplete. With marker 0 and no summary visit, Next does
     * nothing.
     */
    private void nextPage() {
        if (mCurrentFragentWithMenu == FRAGMENT_NEW_ORDER) {
            onOrderTaken();
        } else {
            if (mIsFromSummary) {
                showOrderSummary();
                invalidateOptionsMenu();
            } else {
                if (mCurrentFragentWithMenu == FRAGMENT_ULLAGES) {
                    onUllagesComplete();
                } else if (mCurrentFragentWithMenu == FRAGMENT_FBR) {
                    onFrbComplete();
                }
            }
        }
    }

    @Override
    public void onOrderTaken() {
        // Holders with a quantity of zero or less count as not ordered.
        int nullCount = 0;
        // count the orderables without a quantity
        for (QuantifiableHolder holder : mOrderables) {
            if (holder.getQuantity() <= 0) {
                nullCount++;
            }
        }
        // Refuses to continue when there are no orderables or every one has a non-positive
        // quantity, e.g. three holders all at 0 give nullCount 3 equal to the size.
        if (mOrderables.isEmpty() || nullCount == mOrderables.size()) {
            // user tapped next and nothing was added in the order
            Utils.hideSoftKeyboard(getCurrentFocus());
            Toast.makeText(this, "Add at least one product.", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Rebuilt from scratch on each Next so items corrected since the previous attempt drop
            // out.
            mNeedsConfig.clear();
            for (QuantifiableHolder holder : mOrderables) {
                ProductLayer p = (ProductLayer) holder.getQuantifiable();
                // An item needs layer config when it has a layer count and its quantity is not a
                // multiple of it, e.g. layers 6 and quantity 14 leave 2 and qualify, while 12
                // leaves 0; a layer count of 0 is skipped so the modulo never uses it.
                if (p.getLayers() != 0 && holder.getQuantity() % p.getLayers() != 0) {
                    mNeedsConfig.add(new QuantifiableHolder(holder));
                }
            }
            Log.e(TAG, "Needs Config: " + gson.toJson(mNeedsConfig));
            Log.e(TAG, "Orderables: " + gson.toJson(mOrderables));
            // Any uneven item diverts to the layer config page with Next hidden; the flow resumes
            // in onLayerConfigComplete.
            if (mNeedsConfig.size() > 0) {
                mShowNext = false;
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, LayerConfigFragment.newInstance())
                        .addToBackStack(LayerConfigFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
                invalidateOptionsMenu();
                return;
            }
            // When the order page was reopened from the summary, a valid order goes straight back
            // to it.
            if (mIsFromSummary) {
                showOrderSummary();
                invalidateOptionsMenu();
                return;
            }
            // Otherwise the order continues to ullages with Next shown.
            mShowNext = true;
            mCurrentFragentWithMenu = FRAGMENT_ULLAGES;
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, UllagesFragment.newInstance())
                    .addToBackStack(UllagesFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
            invalidateOptionsMenu();
        }
    }

    /**
     * Clears the page marker and hides Next before showing the summary; it does not refresh the
     * menu itself, so callers that need the change visible call invalidateOptionsMenu.
     */
    private void showOrderSummary() {
        mCurrentFragentWithMenu = 0;
        mShowNext = false;
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, OrderSummaryFragment.newInstance())
                .addToBackStack(OrderSummaryFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Ullages lead to FBR, which keeps Next visible with the FBR marker.
     */
    @Override
    public void onUllagesComplete() {
        mShowNext = true;
        mCurrentFragentWithMenu = FRAGMENT_FBR;
        // get next page
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, FbrFragment.newInstance())
                .addToBackStack(FbrFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        invalidateOptionsMenu();
    }

    /**
     * Ends the Next-driven part of the flow: Next is hidden and the marker cleared before choosing
     * MLP returns or the summary.
     */
    @Override
    public void onFrbComplete() {
        mShowNext = false;
        mCurrentFragentWithMenu = 0;
        if (isMlp()) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, MlpReturnsFragment.newInstance())
                    .addToBackStack(MlpReturnsFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            showOrderSummary();
        }
        invalidateOptionsMenu();
    }

    /**
     * An outlet counts as MLP when its MLP indicator is non-null and has at least one character,
     * whatever those characters are.
     */
    public boolean isMlp()
    {
        boolean ret = false;
        String mlp = mOutlet.getMlp_indicator();
        if (mlp != null && mlp.length() > 0) {
            ret = true;
        }
        return ret;
    }

    /**
     * A completed no-order reason returns to the summary if it was reached from there, otherwise
     * it continues to ullages like an order.
     */
    @Override
    public void onNoOrderComplete() {
        if (mIsFromSummary) {
            showOrderSummary();
        } else {
            mShowNext = true;
            mCurrentFragentWithMenu = FRAGMENT_ULLAGES;
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, UllagesFragment.newInstance())
                    .addToBackStack(UllagesFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
            invalidateOptionsMenu();
        }
    }

    /**
     * The status page is stacked on top; onBackPressed blocks leaving it with a toast, so
     * onOrderStatusClose is its way out.
     */
    @Override
    public void onFinishOrderComplete(String message, boolean isError) {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, OrderStatusFragment.newInstance(message, isError))
                .addToBackStack(OrderStatusFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        invalidateOptionsMenu();
    }

    /**
     * Option 24081 opens the no-order reason page without Next; any other value opens the new
     * order page with the new order marker. Called by the dashboard fragment and from onCreate
     * with the intent extras.
     */
    @Override
    public void onOrderOptionSelected(Bundle arguments) {
        int option = arguments.getInt(ARG_ORDER_OPTION);
        // check if user wishes to order products or not
        if (option == 24081) {
            mShowNext = false;
            // user is not requesting order products
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, NoOrderFragment.newInstance())
                    .addToBackStack(NoOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            mShowNext = true;
            mCurrentFragentWithMenu = FRAGMENT_NEW_ORDER;
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, NewOrderFragment.newInstance())
                    .addToBackStack(NewOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onNoOrderCancel() {
        // pressing back on no order reasons should go back to the menu
        onBackPressed();
    }

    /**
     * Returns to the CRM screen; FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
     * CrmNewActivity in the task, including this one.
     */
    @Override
    public void onOrderStatusClose() {
        // go back to CRM
        Intent intent = new Intent(this, CrmNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Sets the FBR menu state, then delegates the pop to onBackPressed, whose handling of the top
     * entry runs afterwards and can change these flags again.
     */
    @Override
    public void onFinishOrderBack() {
        mShowNext = true;
        mCurrentFragentWithMenu = FRAGMENT_FBR;
        invalidateOptionsMenu();
        onBackPressed();
    }

    /**
     * Decides per top back stack entry whether back finishes the activity, pops with restored menu
     * state, or is swallowed. Branches that fall through refresh the menu and let
     * super.onBackPressed pop the entry, or leave when the stack is empty.
     */
    @Override
    public void onBackPressed() {
        int count = getFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            // The entry name is the fragment's simple class name given to addToBackStack.
            FragmentManager.BackStackEntry lastFragment = getFragmentManager().getBackStackEntryAt(count - 1);
            // Backing out of either first page finishes the activity.
            if (NoOrderFragment.class.getSimpleName().equals(lastFragment.getName())) {
                finish();
            } else if (NewOrderFragment.class.getSimpleName().equals(lastFragment.getName())) {
                // finish the activity
                finish();
            } else if (FbrFragment.class.getSimpleName().equals(lastFragment.getName())) {
                mShowNext = true;
                mCurrentFragentWithMenu = FRAGMENT_ULLAGES;
                if (mIsFromSummary) {
                    mShowNext = false;
                }
            } else if (UllagesFragment.class.getSimpleName().equals(lastFragment.getName())) {
                // Going back to the order page shows Next only when the launching intent carried
                // option 218; the intent extra is read here, not mOrderOption.
                mShowNext = getIntent().getIntExtra(ARG_ORDER_OPTION, 0) == 218;
                mCurrentFragentWithMenu = FRAGMENT_NEW_ORDER;
                if (mIsFromSummary) {
                    mShowNext = false;
                }
            } else if (FinishOrderFragment.class.getSimpleName().equals(lastFragment.getName())) {
                mShowNext = false;
            } else if (MlpReturnsFragment.class.getSimpleName().equals(lastFragment.getName())) {
                mShowNext = true;
                mCurrentFragentWithMenu = FRAGMENT_FBR;
            } else if (LayerConfigFragment.class.getSimpleName().equals(lastFragment.getName())) {
                return;
            } else if (OrderSummaryFragment.class.getSimpleName().equals(lastFragment.getName())) {
                // A null window token means the toast is not currently displayed, so the first
                // press only shows the warning; a press while it is visible cancels it and
                // finishes.
                if (mCancelToast.getView().getWindowToken() == null) {
                    mCancelToast.show();
                    return;
                }
                mCancelToast.cancel();
                finish();
            } else if (LayerConfigGroupFragment.class.getSimpleName().equals(lastFragment.getName())) {
                mShowNext = false;
                return;
            } else if (OrderStatusFragment.class.getSimpleName().equals(lastFragment.getName())) {
                Toast.makeText(this, "Operation not supported.", Toast.LENGTH_SHORT).show();
                return;
            }
            // invalidate the menu so the next is shown at the right times
            invalidateOptionsMenu();
        }
        super.onBackPressed();
    }

    /**
     * Stored for getNoOrderReason; nothing in this class clears it.
     */
    @Override
    public void onNoOrderReasonSelected(ReasonCode reason) {
        mNoOrderReason = reason;
    }

    public List<UllageHolder> getUllages() {
        return mUllages;
    }

    public ReasonCode getNoOrderReason() {
        return mNoOrderReason;
    }

    public List<QuantifiableHolder> getFbrs() {
        return mFbrs;
    }

    /**
     * Compares the option read from the intent in onCreate with 218.
     */
    public boolean isNewOrder() {
        return mOrderOption == 218;
    }

    public Bundle getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public List<QuantifiableHolder> getOrderables() {
        return mOrderables;
    }

    public Outlet getOutlet() {
        return mOutlet;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    @Override
    public void onMlpReturnsComplete() {
        showOrderSummary();
    }

    /**
     * Reads "operation" from the summary and sets mIsFromSummary first, so any page reopened here
     * returns to the summary when completed. Values without a branch only refresh the menu.
     */
    @Override
    public void onOrderSummaryOptionSelected(Bundle args) {
        int option = args.getInt("operation");
        mIsFromSummary = true;
        // 2 finishes the activity, 1 opens the finish order page without Next; 218, 18961, 24081
        // and 4023 reopen the new order, ullages, no-order and FBR pages.
        if (option == 2) {
            finish();
        } else if (option == 1) {
            mShowNext = false;
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, FinishOrderFragment.newInstance())
                    .addToBackStack(FinishOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (option == 218) {
            mShowNext = true;
            mCurrentFragentWithMenu = FRAGMENT_NEW_ORDER;
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, NewOrderFragment.newInstance())
                    .addToBackStack(NewOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (option == 18961) {
            // The page marker is left as is; unless it is FRAGMENT_NEW_ORDER, nextPage takes the
            // mIsFromSummary branch and Next returns to the summary.
            mShowNext = true;
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, UllagesFragment.newInstance())
                    .addToBackStack(UllagesFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (option == 24081) {
            mShowNext = false;
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, NoOrderFragment.newInstance())
                    .addToBackStack(NoOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (option == 4023) {
            mShowNext = true;
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, FbrFragment.newInstance())
                    .addToBackStack(FbrFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onMlpReturnsCancel() {
        onBackPressed();
    }

    public Map<String, Long> getMlpReturns() {
        return mMlpReturns;
    }

    public void setHistoryLoaded(boolean loaded) {
        mHistoryLoaded = loaded;
    }

    public boolean isHistoryLoaded() {
        return mHistoryLoaded;
    }

    /**
     * onLayerConfigComplete replaces mNeedsConfig with a new list, so a reference taken before
     * that call still points to the previous list.
     */
    public List<QuantifiableHolder> getFiltered() {
        return mNeedsConfig;
    }

    /**
     * Runs after the user edits layer config: it records a group whose summed quantity now fills
     * whole layers, gathers items still needing config, collapses them into one entry per grouping
     * description, and shows the group page; when nothing is left it moves on to MLP returns or
     * the summary.
     */
    @Override
    public void onLayerConfigComplete() {
        int layer = 0;
        // In group mode the layer count of the last entry is used for the whole total, e.g. layers
        // 6 and quantities 4 and 8 give 12 % 6 = 0, so mLastGroupId is marked passed. mNeedsConfig
        // must not be empty here, since layer would stay 0 and the int modulo would throw
        // ArithmeticException.
        if (isGroup()) {
            int total = 0;
            for (QuantifiableHolder h : mNeedsConfig) {
                ProductLayer p = (ProductLayer) h.getQuantifiable();
                layer = (int) p.getLayers();
                total += h.getQuantity();
            }
            if (total % layer == 0) {
                mPassedGroups.add(mLastGroupId);
            }
        }
        // collect the groups of orderables whose quantities don't fill whole layers
        mNeedsConfig.clear();
        // Collects each group that still has an item not filling whole layers and is not already
        // passed; a set keeps each group once.
        Set<Long> groups = new HashSet<>();
        for (QuantifiableHolder holder : mOrderables) {
            ProductLayer l = (ProductLayer) holder.getQuantifiable();
            if (l.getLayers() != 0 && holder.getQuantity() % l.getLayers() != 0 && mPassedGroups.indexOf(l.getGroup()) < 0) {
                groups.add(l.getGroup());
            }
        }
        // For each such group every orderable in it is copied in, including items whose own
        // quantity already fills whole layers, so the group is summed as a whole below.
        if (groups.size() > 0) {
            // filter needs config by group
            for (long g : groups) {
                for (QuantifiableHolder h : mOrderables) {
                    if (g == ((ProductLayer) h.getQuantifiable()).getGroup() && mNeedsConfig.indexOf(h) < 0) {
                        mNeedsConfig.add(new QuantifiableHolder(h));
                    }
                }
            }
        } else {
            // layer config completed/skipped check if other products needs config based on layers
            for (QuantifiableHolder h : mOrderables) {
                ProductLayer l = (ProductLayer) h.getQuantifiable();
                if (l.getLayers() != 0 && h.getQuantity() % l.getLayers() != 0 && mPassedGroups.indexOf(l.getGroup()) < 0) {
                    mNeedsConfig.add(new QuantifiableHolder(h));
                }
            }
        }
        // Group mode and the last group id are cleared so the next call only checks a passed group
        // when a fragment sets them again.
        mGroup = false;
        mLastGroupId = 0;

        // Collapses the items into one holder per grouping description with summed quantities,
        // e.g. two items of groupings with the same description and quantities 5 and 7 become one
        // holder of 12.
        if (mNeedsConfig.size() > 0) {
            // group needed layer config by group
            Map<String, QuantifiableHolder> itemizedMap = new HashMap<>();
            // load all product groupings
            List<ProductGrouping> groupings = AbiApplication.db.productGroupingDAO().getAll();

            for (QuantifiableHolder h : mNeedsConfig) {
                ProductLayer l = (ProductLayer) h.getQuantifiable();

                ProductGrouping searchItem = new ProductGrouping();
                searchItem.setId(l.getGroup());

                // The probe carries only the group id, so a grouping is found only when
                // ProductGrouping equality matches on that; items with no matching grouping are
                // dropped from the new list.
                int index = groupings.indexOf(searchItem);
                if (index >= 0) {
                    if (itemizedMap.containsKey(groupings.get(index).getDescription())) {
                        QuantifiableHolder itemHolder = itemizedMap.get(groupings.get(index).getDescription());
                        itemHolder.setQuantity(itemHolder.getQuantity() + h.getQuantity());
                    } else {
                        // The first item of a description supplies a copy of its ProductLayer,
                        // renamed to the grouping description, so the summed entry keeps that
                        // item's layer count.
                        QuantifiableHolder itemHolder = new QuantifiableHolder();
                        itemHolder.setQuantity(h.getQuantity());
                        ProductLayer lay = new ProductLayer(l);
                        lay.setDescription(groupings.get(index).getDescription());
                        itemHolder.setQuantifiable(lay);
                        itemizedMap.put(groupings.get(index).getDescription(), itemHolder);
                    }
                }
            }

            // Replaces the field with the grouped entries that LayerConfigGroupFragment reads
            // through getFiltered.
            mNeedsConfig = new ArrayList<>(itemizedMap.values());

            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, LayerConfigGroupFragment.newInstance())
                    .addToBackStack(LayerConfigGroupFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
            // Returns before the menu refresh; Next stays as it was set when the layer config page
            // opened.
            return;
        }

        // no more products in the order need config
        if (isMlp()) {
            // user needs to enter MLP returns
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, MlpReturnsFragment.newInstance())
                    .addToBackStack(MlpReturnsFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            showOrderSummary();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onLayerConfigCancel() {
        onBackPressed();
    }

    /**
     * Skipping the remaining group config ends layer configuration and moves on to MLP returns or
     * the summary, without refreshing the menu.
     */
    @Override
    public void onLayerConfigGroupSkip() {
        if (isMlp()) {
            // user needs to enter MLP returns
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, MlpReturnsFragment.newInstance())
                    .addToBackStack(MlpReturnsFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            showOrderSummary();
        }
    }

    @Override
    public void onLayerConfigGroupCancel() {
        onBackPressed();
    }

    public boolean isGroup() {
        return mGroup;
    }

    /**
     * Set by the layer config fragments to put onLayerConfigComplete into group mode for the group
     * given through setGroupId.
     */
    public void setGroup(boolean group) {
        mGroup = group;
    }

    public void setGroupId(long groupId) {
        mLastGroupId = groupId;
    }

    /**
     * Returned by reference, so callers see groups added by onLayerConfigComplete.
     */
    public List<Long> getPassedGroups() {
        return mPassedGroups;
    }

    /**
     * Opens the per-item layer config page on top of the group page with Next hidden; back is
     * ignored on both pages, so they are left through their callbacks.
     */
    @Override
    public void onLayerConfigGroupEdit() {
        mShowNext = false;
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, LayerConfigFragment.newInstance())
                .addToBackStack(LayerConfigFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        invalidateOptionsMenu();
    }
}
