/*
 * Offers three choices when recording coolers for the outlet held in the session: scan for
 * adherence, report that the outlet has no cooler, or scan later. The no-cooler path checks the
 * local verification history for the session account. If history exists, it asks whether to scan
 * instead; otherwise, or when the user declines, it opens a comments dialog whose text goes into
 * Globals.COMMENT. SubmitNoCoolerTask then posts the account, employee number and comment. When
 * the result carries an error it queues the same parameters for sync, and both outcomes offer a
 * route on to CrmNewActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.EquipmentMain;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class NewCoolerOptionsActivity extends AppCompatActivity {
    CardView scanLater, noCooler, scanAdherence;
    TextView outletName, outletNumber;
    Context context;
    protected AlertDialog mAlert;
    protected AlertDialog.Builder mDialog;
    /**
     * submitDataMessage is picked by the branch taken in coolerExist and shown as the success
     * toast. requestRef identifies one submission and is passed to both the HTTP post and the sync
     * queue.
     */
    String submitDataMessage, requestRef;
    public boolean coolerExists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cooler_options);
        context = this;

        Date d = new Date();
        // The reference is the device's ANDROID_ID string followed by the current time in
        // milliseconds. It is built once per activity creation, so every submission from this
        // screen instance shares it.
        requestRef = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + d.getTime();

        scanLater = findViewById(R.id.scanLaterLayout);
        noCooler = findViewById(R.id.noCoolerLayout);
        scanAdherence = findViewById(R.id.adherenceLayout);
        outletName = findViewById(R.id.outletName);
        outletNumber = findViewById(R.id.outletNumber);

        SessionManager session = new SessionManager(context);
        Outlet o = session.getOutletInfo();

        // The outlet labels keep their layout defaults when no outlet is stored in the session.
        if (o != null) {
            outletName.setText(o.getDescription());
            outletNumber.setText(String.valueOf(o.getAccount()));
        }

        // The adherence option goes straight to comments with no confirmation.
        scanAdherence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewCoolerOptionsActivity.this, CommentsActivity.class));
            }
        });

        // Only the Yes answer runs the history check; No just closes the dialog.
        noCooler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("No Cooler Confirmation");
                builder.setMessage("Are you sure there are no coolers for this outlet?");
                builder.setNegativeButton("No", null);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        coolerExist();
                    }
                });
                builder.show();
            }
        });

        scanLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Scan Later Confirmation");
                builder.setMessage("There will be NO adherence for this action!!! Proceed?");
                builder.setNegativeButton("No", null);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(NewCoolerOptionsActivity.this, CrmNewActivity.class);
                        startActivity(intent);
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Back is intercepted so leaving goes through a confirmation. Confirming starts CrmNewActivity
     * rather than finishing this activity.
     */
    @Override
    public void onBackPressed() {
        exitOptions();
    }

    private void exitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NewCoolerOptionsActivity.this);
        builder.setTitle("Exit Cooler Options");
        builder.setMessage("There will be NO adherence for this action!!! Proceed?");
        builder.setNegativeButton("No", null);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getApplication(), CrmNewActivity.class);
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Decides the no-cooler flow from local data only: a non-empty history list for the session
     * account means a cooler was recorded before. In the history branch the returned coolerExists
     * is whatever the field already held, because the dialog answer arrives later in a callback.
     */
    private boolean coolerExist(){
        SessionManager session = new SessionManager(NewCoolerOptionsActivity.this);
        VerificationHistory history = new VerificationHistory();
        history.setAccount(session.getAccount());

        // verification history exists for this account
        if(AbiApplication.db.verificationHistoryDAO().getAllByAccount(history.getAccount()).size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(NewCoolerOptionsActivity.this);
            builder.setTitle("Cooler Found");
            builder.setMessage("There is a cooler for this outlet!! Proceed to scan cooler? There will be no adherence for clicking NO");
            // Declining the scan still sends the no-cooler submission, with a message noting that
            // adherence is lost.
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitDataMessage = "Data Submitted. There will be no adherence for this action";
                    mEnterComments();
                }
            });

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(NewCoolerOptionsActivity.this, CommentsActivity.class);
                    startActivity(intent);
                    coolerExists = false;
                }
            });
            builder.show();
        } else {
            // no verification history for this account in the local database
            submitDataMessage = "Data Submitted Successfully";
            mEnterComments();
            Globals.SCAN_ADHERENCE = true;
            coolerExists = true;
        }
        return coolerExists;
    }


    /**
     * Shows the no-cooler comments dialog.
     */
    private void mEnterComments() {
        // Inflated without a parent because the builder hosts it as the dialog body.
        View subView = getLayoutInflater().inflate(R.layout.no_cooler_comments_popup, null);
        final EditText comments = (EditText) subView.findViewById(R.id.txtComments);

        mDialog = new AlertDialog.Builder(NewCoolerOptionsActivity.this);
        mDialog.setView(subView);
        // The Submit action sits in the negative-button slot. It copies the comment into
        // Globals.COMMENT, which the task reads on its background thread, so the value has to be
        // set before execute.
        mDialog.setNegativeButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Utils.hideSoftKeyboard(comments);
                Globals.COMMENT = comments.getText().toString();
                new SubmitNoCoolerTask().execute();
            }
        });

        mAlert = mDialog.create();
        // Once the dialog is visible, the keyboard is raised and any existing text is selected so
        // that typing replaces it.
        mAlert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Utils.showSoftKeyboard(comments);
                comments.selectAll();
                // This handler also sets Globals.COMMENT and starts the task, then shows the
                // no-adherence toast and dismisses the dialog itself.
                Button b = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener()

                {
                    @Override
                    public void onClick(View view) {
                        Globals.COMMENT = String.valueOf(comments.getText());
                        //submit task
                        new SubmitNoCoolerTask().execute();
                        Toast.makeText(NewCoolerOptionsActivity.this, "Data Submitted. There will be no adherence for this action", Toast.LENGTH_LONG).show();
                        mAlert.dismiss();
                    }
                });
            }
        });
        mAlert.show();
    }

    /**
     * Runs the no-cooler submission off the UI thread. The returned status string is empty on
     * success and otherwise holds the text shown to the user.
     */
    private class SubmitNoCoolerTask extends AsyncTask<EquipmentMain, String, String> {

        /**
         * A non-cancelable progress dialog covers the screen from before the request until
         * onPostExecute dismisses it.
         */
        private ProgressAlertDialog progressBar;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = new ProgressAlertDialog(NewCoolerOptionsActivity.this, "No Cooler", "Sending data. Please wait...");
            progressBar.setCancelable(false);
            progressBar.show();
        }

        @Override
        protected String doInBackground(EquipmentMain... entityMains) {
            String status;
            JSONObject jmResponse;
            Map<String, Object> params = new HashMap<>();
            SessionManager s = new SessionManager(NewCoolerOptionsActivity.this);
            Session session = s.getSessionInfo();
            // The module is marked complete for the account before the request is sent, whatever
            // the request's result.
            Utils.saveCompleteModule(s.getAccount(), getResources().getString(R.string.coolerVerify), NewCoolerOptionsActivity.this);
            params.put("employee_nr", session.getEmployeeNumber());
            params.put("account", s.getAccount());
            params.put("comment", Globals.COMMENT);

            try {
                // The response is parsed and reduced to its error text. A response that is not
                // valid JSON leaves the exception message as the status.
                status = HttpHelper.postJson("saveNoCooler", params, NewCoolerOptionsActivity.this, requestRef);
                jmResponse = new JSONObject(status);
                status = HttpHelper.getError(jmResponse);
            } catch (JSONException e) {
                e.printStackTrace();
                status = e.getMessage();
            }
            // Any non-empty status counts as failure, and the same parameters and requestRef go to
            // the sync queue. When no network is connected, the status is replaced with a plain
            // no-network message.
            if (!status.isEmpty()) {
                Utils.saveToSync(params, "saveNoCooler", NewCoolerOptionsActivity.this, requestRef);
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (null == activeNetworkInfo || !activeNetworkInfo.isConnected()) {
                    status = "No network connection.";
                }
            }
            return status;
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute(status);

            if (progressBar != null) {
                progressBar.dismiss();
            }

            // An empty status is the success path: cooler verification is flagged complete in the
            // session before moving on. Otherwise the user sees the status with a note that the
            // data was queued, and Continue leads to the same screen.
            if (status.isEmpty()) {
                SessionManager mSessionManager = new SessionManager(NewCoolerOptionsActivity.this);
                mSessionManager.setCoolerVerificationComplete();
                Toast.makeText(getApplication(), submitDataMessage, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplication(), CrmNewActivity.class);
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewCoolerOptionsActivity.this);
                builder.setMessage(status + " Data added to sync queue.");
                builder.setTitle("Submitted.");
                builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getApplication(), CrmNewActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }
}
