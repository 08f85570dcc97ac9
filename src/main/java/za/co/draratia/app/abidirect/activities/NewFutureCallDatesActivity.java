/*
 * Shows a month calendar of the employee's scheduled future calls, fetched from the server.
 * onCreate sets up the calendar, marks today, registers the day-tap listener, creates the shared
 * mFutureCallDates list and then starts FutureCallDatesTask. The task posts the employee number
 * and account in the background and appends each parsed call date to that list. Back on the UI
 * thread it adds one coloured calendar event per entry. Tapping a day scans the same list and
 * shows the matching entries in a dialog, and onDestroy cancels the task and closes its progress
 * dialog.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.FutureCallDates;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class NewFutureCallDatesActivity extends Activity {

    private CompactCalendarView compactCalendarView;
    private TextView titleMonth;
    private SimpleDateFormat dateFormatForMonth ;
    /**
     * Shared by both show/hide listeners, so a click on either flips the state for the other too.
     */
    private boolean shouldShow = false;
    Context context;
    /**
     * Set to "No data found" when the server returns that marker instead of real call dates.
     */
    String noData="";
    /**
     * Filled by the background task and read by the day-tap listener and onPostExecute.
     */
    List<FutureCallDates> mFutureCallDates;
    /**
     * Holds the colour of the last typed event, so a type not matched in onPostExecute reuses the
     * previous colour, or 0 before any match.
     */
    int color;
    FutureCallDatesTask mTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_future_call_dates);
        this.dateFormatForMonth = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
        context = NewFutureCallDatesActivity.this;

        compactCalendarView = (CompactCalendarView)findViewById(R.id.compactcalendar_view);
        compactCalendarView.setFirstDayOfWeek(Calendar.MONDAY);

        titleMonth = (TextView)findViewById(R.id.titleMonth);

        titleMonth.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));

        long currentTime =  System.currentTimeMillis();

        // Marks the current moment with a blue event so today carries an indicator before the
        // server data arrives.
        compactCalendarView.addEvent(new Event(Color.BLUE, currentTime));

        compactCalendarView.setCurrentDayIndicatorStyle(R.style.calenderEventStyle);

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                boolean foundEvent = false;

                StringBuilder sb = new StringBuilder();

                new String();

                titleMonth.setText(dateFormatForMonth.format(dateClicked));

                for (FutureCallDates futureCallDate :mFutureCallDates  ) {
                    Date dc = new Date(convertToTime(futureCallDate.getDate()));
                    // Date.equals compares exact milliseconds, so an entry matches only when
                    // dateClicked is the same instant as the local-midnight value convertToTime
                    // parses from the entry's date.
                    if(dateClicked.equals(dc)){
                        foundEvent = true;
                        // Each match adds a two-line block, for example "Visit Scheduled by: MOT"
                        // and " On: " followed by the date string, with a blank line after it.
                        sb.append("Visit Scheduled by: "+futureCallDate.getType()+"\n").append(" On: "+futureCallDate.getDate()+"\n\n");
                    }
                }

                // Days with no matching entry open no dialog.
                if(foundEvent){
                    DialogHelper.openInformation(context,"Future Call Date(s)", String.valueOf(sb)) ;
                }

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                    titleMonth.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });

        getCalendarShowLis();

        getCalendarExposeLis();

        compactCalendarView.setAnimationListener(new CompactCalendarView.CompactCalendarAnimationListener() {
            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
            }
        });

        compactCalendarView.shouldDrawIndicatorsBelowSelectedDays(true);

        // Must exist before the task starts, because doInBackground appends to it directly.
        mFutureCallDates = new ArrayList<>();


        mTask = new FutureCallDatesTask();
        mTask.execute();

    }

    @Override
    protected void onDestroy() {
        // After cancel, AsyncTask skips onPostExecute, so the progress dialog has to be dismissed
        // here or it would stay attached to a destroyed activity.
        if (mTask != null) {
            mTask.cancel(true);
            if (mTask.progressBar != null) {
                mTask.progressBar.dismiss();
            }
        }
        super.onDestroy();
    }

    private View.OnClickListener getCalendarShowLis() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks during an animation are ignored, so shouldShow only flips when the
                // calendar really changes state.
                if (!compactCalendarView.isAnimating()) {
                    if (shouldShow) {
                        compactCalendarView.showCalendar();
                    } else {
                        compactCalendarView.hideCalendar();
                    }
                    shouldShow = !shouldShow;
                }
            }
        };
    }

    private View.OnClickListener getCalendarExposeLis() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!compactCalendarView.isAnimating()) {
                    if (shouldShow) {
                        compactCalendarView.showCalendarWithAnimation();
                    } else {
                        compactCalendarView.hideCalendarWithAnimation();
                    }
                    shouldShow = !shouldShow;
                }
            }
        };
    }



    /**
     * Parses a "yyyy-MM-dd" string into epoch milliseconds at local midnight in the default time
     * zone. An unparseable string is logged and yields 0, the epoch.
     */
    private long convertToTime(String visitDate1){
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");


        long yourmilliseconds = 0;

        try {
            Date dat1 = input.parse(visitDate1);
            yourmilliseconds= dat1.getTime();
            Log.e("Visit Date", "Date in milli :: " + yourmilliseconds);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return yourmilliseconds;
    }


    /**
     * The background work returns an error message, which is empty on success, and its parsed
     * dates go straight into mFutureCallDates.
     */
    public class FutureCallDatesTask extends AsyncTask<String, String, String> {

        private ProgressAlertDialog progressBar;

        @Override
        protected String doInBackground(String... strings) {
            String error = "";
            String url = "getFutureCallDates";
            String response = null;
            Map<String, Object> updateSource = new HashMap<>();
            SessionManager manager = new SessionManager(getApplication());
            Session sessionInfo = manager.getSessionInfo();
            JSONObject detailsObject = new JSONObject();

            updateSource.put("employee_nr", sessionInfo.getEmployeeNumber());

            try {
                detailsObject.put("account", manager.getAccount());
                updateSource.put("details", detailsObject);
                // Posts to the "getFutureCallDates" endpoint. The last argument joins the device's
                // ANDROID_ID with the current time in milliseconds.
                response = HttpHelper.postJson(url, updateSource,NewFutureCallDatesActivity.this, Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID) + new Date().getTime());

                JSONObject rspObj = new JSONObject(response);

                // A top-level "error" key takes precedence; otherwise HttpHelper.getError inspects
                // the response, and data is read only when that returns empty.
                if (rspObj.has("error")) {
                    error = rspObj.getString("error");
                } else {
                    error = HttpHelper.getError(rspObj);

                    if (error.isEmpty()) {
                        JSONObject data = rspObj.getJSONObject("response").getJSONObject("data");
                        JSONArray callDates = data.getJSONArray("future_call_dates");
                        for (int i = 0; i < callDates.length(); i++) {
                            JSONObject jsonObject = callDates.getJSONObject(i);
                            // An entry whose type is "No data found" is a marker, not a call date,
                            // so it sets noData and adds nothing to the list.
                            if (jsonObject.getString("type").equals("No data found")) {
                                noData = "No data found";
                            } else {
                                String date = jsonObject.getString("date");
                                String type = jsonObject.getString("type");
                                mFutureCallDates.add(new FutureCallDates(type,date));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed or unexpected response becomes the returned error text.
                error = e.getMessage();
            }

            // Any error is replaced by "No network connection." when no active network exists or
            // it is not connected, so that message wins over the server or parse text.
            if (!error.isEmpty()) {
                ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conManager.getActiveNetworkInfo();
                if (netInfo == null || !netInfo.isConnected()) {
                    error = "No network connection.";
                }
            }

            return error;
        }


        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
            if (this.progressBar != null) {
                this.progressBar.dismiss();
            }

            // The error dialog appears only for non-empty text. Events are still added below from
            // whatever entries were parsed before the failure.
            if (s != null && !s.isEmpty()) {
                DialogHelper.openInformation(context, "Future Call Dates", s);
            }



            if(mFutureCallDates != null) {
                for (FutureCallDates futureCallDate : mFutureCallDates) {
                    // "MOT" entries use default_color and "ACM" entries use abi_red.
                    switch (futureCallDate.getType()) {
                        case "MOT":
                            color = getResources().getColor(R.color.default_color);
                            break;
                        case "ACM":
                            color = getResources().getColor(R.color.abi_red);
                            break;
                        default:
                            break;
                    }

                    Event ev = new Event(color, convertToTime(futureCallDate.getDate()));

                    compactCalendarView.addEvent(ev);
                }
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread before doInBackground runs, and dismissed in onPostExecute
            // or onDestroy.
            this.progressBar = new ProgressAlertDialog(NewFutureCallDatesActivity.this, "Future Call Dates","Retrieving data. Please wait...");
            // Cannot be dismissed by the user, so it stays up until onPostExecute or onDestroy closes it.
            this.progressBar.setCancelable(false);
            this.progressBar.show();

        }
    }
}
