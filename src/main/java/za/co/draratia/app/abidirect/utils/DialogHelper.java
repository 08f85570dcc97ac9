package za.co.draratia.app.abidirect.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import za.co.draratia.app.abidirect.R;

/**
 * Class to handle building of information and progress dialogs
 */
public class DialogHelper {

    static String TAG = "DialogHelper";
    static AlertDialog.Builder builder;
    static LayoutInflater inflater;
    static View view;
    static Dialog dialog;

    /**
     * Create Dialog dialogue
     *
     * @param c - Context
     * @param t - String : Heading
     * @param s - String : Body text
     */
    public static void openInformation(Context c, String t, String s) {

        // This local builder shadows the static field, so it never touches the shared dialog that
        // setDialog uses.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle(t);
        builder.setMessage(s);
        // A null listener means OK only dismisses the dialog.
        builder.setPositiveButton("OK", null);
        builder.show();

    } // openInformation()

    /**
     * Create Dialog dialgue
     *
     * @param c - Context
     * @param t - String : Heading
     * @param s - String : Body text
     */
    public static void openInformationToday(Context c, String t, String s) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle(t);
        builder.setMessage(s);
        builder.setPositiveButton("OK", null);
        builder.show();

    } // openInformationToday()

    /**
     * Build progress dialog
     *
     * @param context - Activity
     */
    public static MaterialDialog createMaterialDialog(Activity context) {

        // Indeterminate spinner that the user cannot cancel, so the caller must dismiss it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
            .cancelable(false)
            .progress(true, 0);

        return builder.build();

    } // createMaterialDialog(Activity context)

    /**
     * Build progress dialog
     *
     * @param context
     */
    public static MaterialDialog createMaterialDialog(AppCompatActivity context) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
            .cancelable(false)
            .progress(true, 0);
        return builder.build();

    } // createMaterialDialog

    /**
     * Toggles a shared, non-cancelable progress dialog: shows it if hidden, dismisses it if showing
     */
    public static void setDialog(Context c) {
        // Built from the context passed in when showing, and released again once dismissed so
        // the next show uses the caller's current context.
        if (builder == null) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            builder = new AlertDialog.Builder(c);
            view = inflater.inflate(R.layout.progress, null);
            builder.setView(view);
            dialog = builder.create();
            dialog.setCancelable(false);
        }

        // Each call flips the state, so show and hide calls must come in pairs.
        if (dialog.isShowing()) {
            dialog.dismiss();
            builder = null;
            inflater = null;
            view = null;
            dialog = null;
        } else {
            dialog.show();
        }
    }

} // DialogHelper
