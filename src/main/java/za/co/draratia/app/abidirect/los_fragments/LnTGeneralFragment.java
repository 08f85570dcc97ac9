package za.co.draratia.app.abidirect.los_fragments;

import za.co.draratia.app.abidirect.R;

/**
 * Local and traditional look of success: the general page.
 */
public class LnTGeneralFragment extends DynamicLOSFragment {

    public LnTGeneralFragment() {
        super(R.drawable.localandtraditionalgeneral);
    }
}
