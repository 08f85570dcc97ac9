package za.co.draratia.app.abidirect.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog with a title and a message, shown while a task runs.
 */
public class ProgressAlertDialog extends ProgressDialog {

    public ProgressAlertDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
    }
}
