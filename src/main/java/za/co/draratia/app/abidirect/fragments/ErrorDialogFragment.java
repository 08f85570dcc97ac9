package za.co.draratia.app.abidirect.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Shows a dialog built elsewhere (the Google Play services error dialog) as a fragment.
 */
public class ErrorDialogFragment extends DialogFragment {

    private Dialog mDialog;

    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment restored with its recreated activity has no dialog set, so it shows nothing.
        // The activity's next failed connection shows a new one.
        if (mDialog == null) setShowsDialog(false);
        return mDialog;
    }
}
