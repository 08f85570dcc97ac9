package za.co.draratia.app.abidirect.los_fragments;

import za.co.draratia.app.abidirect.R;

/**
 * Local and traditional look of success: the wholesale page.
 */
public class LnTWholesaleFragment extends DynamicLOSFragment {

    public LnTWholesaleFragment() {
        super(R.drawable.wholesale);
    }
}
