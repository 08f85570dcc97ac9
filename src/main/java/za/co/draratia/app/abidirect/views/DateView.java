/*
 * Shows a date as text and lets the user pick a new one: tapping the view opens a DatePickerDialog
 * seeded from the three date fields, and the chosen date is rendered by setDate. The layout
 * constructor first fills the fields from the current calendar date and then lets styled
 * attributes override them. Outside the layout editor, both constructors show a prompt instead of
 * a date and install the click listener.
 */
package za.co.draratia.app.abidirect.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Formatter;

import za.co.draratia.app.abidirect.R;

public class DateView extends TextView {

    private final static String DATE_FORMAT = "%d/%02d/%02d";
    private final static String SET_DATE = "Set date";

    private int mYear = 2014;
    /**
     * Zero-based like Calendar.MONTH (0 is January), because setDate adds one before printing.
     */
    private int mMonthOfYear = 0;
    private int mDayOfMonth = 4;

    public DateView(Context context) {
        super(context);
        setText(SET_DATE);
        if(!isInEditMode()) {
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    new DatePickerDialog(getContext(), new android.app.DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                int dayOfMonth) {
                            setDate(year, monthOfYear, dayOfMonth);
                        }
                    }, mYear, mMonthOfYear, mDayOfMonth).show();
                }
            });
        }
    }

    public DateView(Context context, AttributeSet attrs) {
        // Passes the theme's spinnerStyle as the default style attribute, so the view is drawn
        // like a spinner unless the layout sets its own style.
        super(context, attrs, android.R.attr.spinnerStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DateView, 0, 0);

        // Today's date is the fallback for any of the three attributes the layout leaves unset.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonthOfYear = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DATE);

        try {
            // styleable indices: 0 = day, 1 = month, 2 = year
            mYear = a.getInteger(2, mYear);
            mMonthOfYear = a.getInteger(1, mMonthOfYear);
            mDayOfMonth = a.getInteger(0, mDayOfMonth);

            setDate(mYear, mMonthOfYear, mDayOfMonth);
        } finally {
            // Recycling returns the TypedArray to the framework, so it must not be read after this
            // point.
            a.recycle();
        }

        // In the layout editor the formatted date stays visible; at runtime the prompt replaces it
        // until the user picks a date.
        if(!isInEditMode()) {
            setText(SET_DATE);
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    new DatePickerDialog(getContext(), new android.app.DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            setDate(year, monthOfYear, dayOfMonth);
                        }
                    }, mYear, mMonthOfYear, mDayOfMonth).show();
                }
            });
        }
    }

    private void setDate(int year, int monthOfYear, int dayOfMonth) {
        Formatter f = new Formatter();
        // The year is unpadded while month and day are padded to two digits, so setDate(2014, 0,
        // 4) shows "2014/01/04".
        setText(f.format(DATE_FORMAT, year, monthOfYear + 1, dayOfMonth).toString());
        f.close();
        // Clears any error indicator set on the view earlier once a date is present.
        setError(null);
    }

}
