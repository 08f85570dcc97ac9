package za.co.draratia.app.abidirect.los_fragments;

import za.co.draratia.app.abidirect.R;

/**
 * Local and traditional look of success: the spaza page.
 */
public class LnTNoFrameLocalFragment extends DynamicLOSFragment {

    public LnTNoFrameLocalFragment() {
        super(R.drawable.localandtraditionalspaza);
    }
}
