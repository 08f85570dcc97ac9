/*
 * Lets a user ask for a password reset by employee number. The button, the keyboard Done action
 * and the field's validator all lead to the same validity check. When the field passes and a
 * network is active, ResetPasswordTask posts the number to the server off the main thread and
 * reports the outcome in a dialog. The task shares the progress dialog field with the activity. A
 * successful reset, like the Up button, ends in the overridden finish, which reopens the login
 * screen as a fresh task.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.TextValidator;
import za.co.draratia.app.abidirect.utils.Validation;

public class SubmitEmployeeNumberActivity extends Activity implements View.OnClickListener{
    private EditText mEmployeeNr;
    /**
     * Created in the task's onPreExecute and dismissed in onPostExecute; it stays null until the
     * first request starts, hence the null check before dismissing.
     */
    private ProgressAlertDialog progressBar;


    @Override
    public void onClick(View v) {
        // An invalid field stops a click here without the toast; the Done action goes straight to
        // tryResetPassword, which shows the toast for invalid input.
        if(dataValid()) {
            tryResetPassword();
        }
    }

    private boolean dataValid() {
        return Validation.hasText(mEmployeeNr, "");
    }

    private void tryResetPassword() {
        if(dataValid()) {
            // The connection is checked before starting the task so that an offline device gets a
            // dialog at once instead of a failed request; the task checks again only after a
            // failure.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if(networkInfo != null && networkInfo.isConnected()) {
                // A fresh task is created for each attempt because an AsyncTask instance can run
                // only once; doInBackground never reads the string argument.
                new ResetPasswordTask().execute("");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("No network connection");
                builder.setMessage("Network connnection is required. Please try again.");
                builder.setPositiveButton("Ok", null);
                builder.show();
            }
        } else Toast.makeText(this, "Please enter employee number.", Toast.LENGTH_SHORT).show();
    }

    private void init() {
        mEmployeeNr = (EditText) findViewById(R.id.activity_submit_employee_nr_emp_nr_et);
        // Runs hasText on every text change; the returned value is dropped, so only what the call
        // does to the field matters here.
        mEmployeeNr.addTextChangedListener(new TextValidator(mEmployeeNr) {
            @Override
            public void validate(EditText editText, String text) {
                Validation.hasText(editText, "");
            }
        });
        mEmployeeNr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is consumed; returning false for any other action lets the
                // system handle it as usual.
                if((actionId == EditorInfo.IME_ACTION_DONE)) {

                    tryResetPassword();
                    handled = true;

                }
                return handled;
            }
        });
        findViewById(R.id.submit_employee_number_btn).setOnClickListener(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_employee_number);
        // Enables the Up arrow, which onOptionsItemSelected maps to finish and so back to the
        // login screen.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        mEmployeeNr = (EditText) findViewById(R.id.activity_submit_employee_nr_emp_nr_et);
        init();
        findViewById(R.id.submit_employee_number_btn).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Every finish, whether from Up, from Back through the default handling, or from the
        // success dialog, starts LoginActivity first; CLEAR_TASK with NEW_TASK replaces the whole
        // task with the login screen, so this activity cannot be returned to.
        Intent i = new Intent(this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        super.finish();
    }

    public class ResetPasswordTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            // Stays empty only when the server reply parses and neither the error key nor
            // HttpHelper.getError yields text; onPostExecute treats an empty result as success.
            String error = "";
            String empNum = mEmployeeNr.getText().toString();

            try {

                Map<String, Object> map = new HashMap<String, Object>();

                map.put("employee_nr", empNum);

                Date now = new Date();
                // The device's ANDROID_ID with the current time in milliseconds appended, so two
                // requests from one device a millisecond or more apart carry different values.
                String android_id = Settings.Secure.getString(SubmitEmployeeNumberActivity.this.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
                android_id += now.getTime();
                String resetResponse = HttpHelper.postJson("resetPassword", map, SubmitEmployeeNumberActivity.this, android_id);

                JSONObject resetEmployeeNumber = new JSONObject(resetResponse);

                // A top-level error key wins; otherwise HttpHelper.getError decides from the
                // reply.
                if(resetEmployeeNumber.has("error")) {
                    error = resetEmployeeNumber.getString("error");
                }else{
                    error = HttpHelper.getError(resetEmployeeNumber);
                }
            } catch(JSONException e) {
                e.printStackTrace();
                // A reply that is not valid JSON also counts as a failure, with the parser's
                // message as the error text.
                error = e.getMessage();
            }
            // Only after a failure is the network checked again; if the device went offline
            // meanwhile, any error text is replaced by the fixed string that onPostExecute
            // compares against, so a parse error while offline is reported as no network.
            if(!error.isEmpty()){
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if(networkInfo == null || !networkInfo.isConnected()){
                    error = "No network connection.";
                }
            }
            return error;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(progressBar != null) progressBar.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(SubmitEmployeeNumberActivity.this);
            // A missing network is reported as such and keeps the input. Every other non-empty
            // error is shown as an invalid employee number, whatever its text, and the field is
            // then cleared for re-entry.
            if(result != null  && result.length() > 0) {
                boolean noNetwork = "No network connection.".equals(result);
                builder.setMessage(noNetwork ? "Network connnection is required. Please try again."
                        : "Invalid employee number. Please re-enter.");
                builder.setTitle("Error");
                builder.setPositiveButton("Ok", null);
                builder.show();
                if(!noNetwork) mEmployeeNr.setText("");
            }else {
                builder.setMessage("Please check your email for instructions to reset your password.");
                builder.setTitle("Info");
                // Pressing OK calls finish, which starts LoginActivity, and then starts the home
                // screen as a new task, so the app ends up in the background.
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                    }
                });
                builder.show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so it stays up until onPostExecute dismisses it.
            progressBar = new ProgressAlertDialog(SubmitEmployeeNumberActivity.this, "Processing...", "Please wait, connecting to remote server.");
            progressBar.setCancelable(false);
            progressBar.show();
        }
    }

}
