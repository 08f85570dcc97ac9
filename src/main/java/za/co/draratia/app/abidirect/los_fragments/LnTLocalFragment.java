package za.co.draratia.app.abidirect.los_fragments;

import za.co.draratia.app.abidirect.R;

/**
 * Local and traditional look of success: the spaza page.
 */
public class LnTLocalFragment extends DynamicLOSFragment {

    public LnTLocalFragment() {
        super(R.drawable.localandtraditionalspaza);
    }
}
