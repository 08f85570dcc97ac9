/*
 * Passes its bitmap into DynamicLOSFragment's arguments; the empty constructor lets a pager
 * recreate the page.
 */
package za.co.draratia.app.abidirect.los_fragments;

import android.graphics.Bitmap;

/**
 * A planogram image page.
 */
public class DynamicPlannogramFragment extends DynamicLOSFragment {

    public DynamicPlannogramFragment() {
    }

    public DynamicPlannogramFragment(Bitmap image) {
        super(image);
    }
}
