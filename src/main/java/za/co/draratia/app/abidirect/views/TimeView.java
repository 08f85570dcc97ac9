/*
 * Shows a time as text and lets the user pick a new one: tapping opens a TimePickerDialog seeded
 * from the hour, minute and 24-hour fields, and the chosen time is written as zero-padded text
 * with any error cleared. The layout constructor seeds hour and minute from the current time, then
 * lets styled attributes override them and read the 24-hour flag. The listener reads the fields
 * when the view is tapped, so calls to the setters before a tap change where the next dialog
 * opens.
 */
package za.co.draratia.app.abidirect.views;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Formatter;

import za.co.draratia.app.abidirect.R;

public class TimeView extends TextView {

    private final static String SET_TIME = "Set time";
    /**
     * Both parts are padded to two digits, so 9 and 5 become "09:05"; the hour comes from
     * hourOfDay (0 to 23), so 2 pm shows as "14:00" whichever clock mode the dialog used.
     */
    private final static String TIME_FORMAT = "%02d:%02d";

    /**
     * Stay zero in the one-argument constructor, so its dialog opens at 00:00.
     */
    private int mHour;
    private int mMinute;
    /**
     * Only the one-argument constructor keeps this true; the layout constructor replaces it with
     * the attribute value.
     */
    private boolean mIs24HourView = true;

    public TimeView(Context context) {
        super(context);
        setText(SET_TIME);
        if(!isInEditMode()) {
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    new TimePickerDialog(getContext(), new android.app.TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            Formatter f = new Formatter();
                            f.format(TIME_FORMAT, hourOfDay, minute);
                            setText(f.toString());
                            f.close();
                            setError(null);
                        }
                    }, mHour, mMinute, mIs24HourView).show();
                }
            });
        }
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimeView, 0, 0);
        try {
            // attribute indices: 0 = hour, 1 = 24-hour flag, 2 = minute
            mIs24HourView = a.getBoolean(1, false);
            mMinute = a.getInteger(2, mMinute);
            mHour = a.getInteger(0, mHour);
            Formatter f = new Formatter();
            // Formatter with no target builds into its own StringBuilder; this text only survives
            // in the layout editor, since the runtime branch below overwrites it.
            setText(f.format(TIME_FORMAT, mHour, mMinute).toString());
            f.close();
        } finally {
            a.recycle();
        }

        if(!isInEditMode()) {
            // At runtime the prompt is shown until the user picks a time.
            setText(SET_TIME);
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    new TimePickerDialog(getContext(), new android.app.TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            Formatter f = new Formatter();
                            f.format(TIME_FORMAT, hourOfDay, minute);
                            setText(f.toString());
                            f.close();
                            setError(null);
                        }
                    }, mHour, mMinute, mIs24HourView).show();
                }
            });
        }
    }

    public int getMinute() {
        return mMinute;
    }

    public boolean isIs24HourView() {
        return mIs24HourView;
    }

    /**
     * Takes effect on the next tap, because the click listener reads the field when it builds the
     * dialog.
     */
    public void setHour(int hour) {
        this.mHour = hour;
    }

    public void setIs24HourView(boolean is24HourView) {
        this.mIs24HourView = is24HourView;
    }

    public int getHour() {
        return mHour;
    }

    public void setMinute(int minute) {
        this.mMinute = minute;
    }
}
