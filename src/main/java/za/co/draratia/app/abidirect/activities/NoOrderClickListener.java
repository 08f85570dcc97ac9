package za.co.draratia.app.abidirect.activities;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * This class catches clicks from buttons on the alert dialog
 * to report that no order has been done
 */

class NoOrderClickListener implements DialogInterface.OnClickListener {

    private final CrmNewActivity activity;

    NoOrderClickListener(CrmNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any dialog button opens NoOrderActivity; which button was pressed is ignored.
        Intent getNoOrderReason = new Intent(activity, NoOrderActivity.class);
        activity.startActivity(getNoOrderReason);
    }
}
