package za.co.draratia.app.abidirect;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import za.co.draratia.app.abidirect.activities.ConfirmLocationActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.utils.SessionManager;

import static org.robolectric.Shadows.shadowOf;

/** Entering an outlet as a user does after logging in, and the outlet hub and its tiles. */
public class OutletTestSupport {

    /**
     * Confirms the location at the outlet, taps "Enter Outlet" and waits until saveOutletLogin is answered and
     * the next screen (hub, or cooler options for a cooler outlet) is started; that intent is consumed.
     */
    public static void enterOutlet(long account) {
        Outlet outlet = AbiApplication.db.outletDAO().getOutlet(account);
        confirmLocation(account, true, outlet.getLat(), outlet.getLon());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.await(() -> shadowOf(app).getNextStartedActivity() != null);
    }

    /**
     * Starts ConfirmLocationActivity as OutletCallInfoFragment does ("Yes I'm at outlet" or "Yes, but I'm not at
     * outlet"), with location permission and both providers on, gives the device a fix at lat/lon (8 m accuracy)
     * and taps Continue, which leaves the "Location Accuracy" dialog showing.
     */
    public static ConfirmLocationActivity confirmLocation(long account, boolean atOutlet, double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager session = new SessionManager(app);
        session.exitOutlet();
        if (atOutlet) {
            session.setAtOutlet();
        } else {
            session.setNotAtOutlet();
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).clearNextStartedActivities();

        Intent intent = new Intent(app, ConfirmLocationActivity.class)
                .putExtra(ConfirmLocationActivity.ARG_ACCOUNT, account).putExtra(ConfirmLocationActivity.ARG_AT_OUTLET, atOutlet);
        ConfirmLocationActivity activity = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        locations.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.confirm_location_btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The hub tile labelled with the string label on the given page (CrmHomeFragment, CrmOtherFragment). */
    public static View tile(CrmNewActivity hub, Class<? extends Fragment> page, int label) {
        RecyclerView grid = null;
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                grid = f.getView().findViewById(R.id.recyclerView);
            }
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 20000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            if (((TextView) card.findViewById(R.id.name)).getText().toString().equals(hub.getString(label))) {
                return card;
            }
        }
        throw new AssertionError("no tile " + hub.getString(label));
    }

    /** Starts the outlet hub (after enterOutlet) and lets its pages settle. */
    public static CrmNewActivity openHub() {
        CrmNewActivity hub = Robolectric.buildActivity(CrmNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }
}
