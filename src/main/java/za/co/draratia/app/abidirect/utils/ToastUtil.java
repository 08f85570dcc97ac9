/*
 * Static helpers that make and show a toast in one call on the given context; toast uses the short
 * duration.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors stay on screen longer than plain messages.
     */
    public static void errorToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
