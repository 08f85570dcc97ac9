/*
 * Static form checks used before a screen's input is accepted. Each check clears the widget's
 * previous error, tests its text or selection, and on failure sets an error message on the widget
 * and returns false. This lets a caller chain several checks and show every error at once.
 * quantityOf differs by returning the parsed value, or null on failure.
 */
package za.co.draratia.app.abidirect.utils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.regex.Pattern;

import za.co.draratia.app.abidirect.views.DateView;
import za.co.draratia.app.abidirect.views.TimeView;

public class Validation {

    /**
     * Ten digits: a leading 0, then 1 to 8, then eight more digits, e.g. "0123456789".
     */
    private static final String ZA_PHONE10DIGITS_PATTERN = "[0][1-8]\\d{8}";
    /**
     * Hour 0 to 23 with an optional leading zero and a two-digit minute, so "9:05" and "23:59"
     * match and "24:00" does not.
     */
    private static final String TIME24HOURS_PATTERN = "([01]?[0-9]|2[0-3]):[0-5][0-9]";
    /**
     * Year 19xx or 20xx, month 1 to 12 and day 1 to 31, separated by slashes and with optional
     * zero padding. A day of 31 passes for any month.
     */
    private static final String DATE_YYYYMM_DD_PATTERN = "((19|20)\\d\\d)/(0?[1-9]|1[012])/(0?[1-9]|[12][0-9]|3[01])";

    public static boolean hasMinLength(EditText field, int size) {
        // Reset errors.
        field.setError(null);

        // Counts the raw, untrimmed text, so spaces count toward the length.
        if (field.getText().toString().length()>=size) {
            return true;
        }
        field.setError("Must contain "+size+" or more characters");
        return false;
    }

    /**
     * The field's text, trimmed, as an int. Text that is not a plain integer within int range
     * marks the field "invalid" and gives null.
     */
    public static Integer quantityOf(EditText field) {
        try {
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            field.setError("invalid");
            return null;
        }
    }

    public static boolean hasMinValue(EditText field, int size) {
        // Reset errors.
        field.setError(null);

        if (field.getText().toString().equals(null)){
            return false;
        }
        // isDigitsOnly rejects "-5" and "1.5" before parsing; "007" parses to 7 and passes, while
        // "0" fails.
        if (field.length()>0 && TextUtils.isDigitsOnly(field.getText().toString())){
            if (Integer.parseInt(field.getText().toString())>0) {
                return true;
            }
            field.setError("Enter a value above zero");
            return false;
        }
        field.setError("Enter a value above zero");
        return false;
    }

    public static boolean hasText(EditText editText, String error) {
        // length 0 means there is no text
        String text = editText.getText().toString().trim();

        editText.setError(null);
        if (text.length() == 0) {

            // A null or empty error message falls back to "Required".
            if(!TextUtils.isEmpty(error)){
                editText.setError(error);
            }else{
                editText.setError("Required");
            }
            return false;
        }

        return true;
    }
    public static boolean validateEmail(EditText editText, String error){
        String text = editText.getText().toString().trim();

        editText.setError(null);
        final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
                "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@" + "[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*" + "(\\.[A-Za-z]{2,})$"
        );
        if(!EMAIL_ADDRESS_PATTERN.matcher(text).matches()){
            editText.setError(error);
            return false;
        }
        return true;
    }

    public static boolean isEqual(EditText edit1, EditText edit2, String errorMessage) {
        // Reset errors.
        edit1.setError(null);

        // Differing lengths fail before the texts are compared; the error is set only on edit1.
        if (edit1.length() != edit2.length()) {
            edit1.setError(errorMessage);
            return false;
        }

        // Both fields being empty fails as well, so a match needs at least one character.
        if (edit1.length() <= 0) {
            edit1.setError(errorMessage);
            return false;
        }

        if (edit1.getText().toString().equals(edit2.getText().toString())) {
            return true;
        }
        edit1.setError(errorMessage);
        return false;
    }

    public static boolean hasPhoneNumber(EditText editText) {
        editText.setError(null);

        if (editText.length()>0 && editText.getText().toString().matches(ZA_PHONE10DIGITS_PATTERN)) {
            return true;
        } else {
            editText.setError("Valid phone number is required.");
            return false;
        }
    }

    public static boolean hasTime(TimeView timeView) {
        // Reset errors.
        timeView.setError(null);
        if (timeView.getText().length()>0 && timeView.getText().toString().matches(TIME24HOURS_PATTERN)) {
            return true;
        } else {
            timeView.setError("Please set time");
            return false;
        }
    }

    public static boolean valueSelected(Spinner spinner) {
        TextView tv = (TextView)spinner.getSelectedView();
        tv.setError(null);
        // Position 0 is treated as an unselected placeholder. The selected view must be a TextView
        // for the error to show.
        if (spinner.getSelectedItemPosition()>0){
            return true;
        } else {
            tv.setError("This is required");
            return false;
        }
    }

    public static boolean valueSelected2(Spinner spinner0, Spinner spinner1) {
        TextView tv0 = (TextView)spinner0.getSelectedView();
        TextView tv = (TextView)spinner1.getSelectedView();
        tv0.setError(null);
        tv.setError(null);
        // Fails only when the first spinner is at position 2 and the second is still at 0; the
        // error goes on the second spinner.
        if (spinner0.getSelectedItemPosition()==2 && spinner1.getSelectedItemPosition()==0){
            tv.setError("This is required");
            return false;
        } else {
            return true;
        }
    }

    public static boolean hasDate(DateView dateView) {
        // Reset errors and check the field
        dateView.setError(null);
        if (dateView.getText().length()>0 && dateView.getText().toString().matches(DATE_YYYYMM_DD_PATTERN)) {
            return true;
        } else {
            dateView.setError("Please set date");
            return false;
        }
    }
}
