/*
 * Collects a vehicle's registration, make and four Yes/No answers, checks them, and posts them as
 * JSON from a background task. onCreate gives all four spinners one shared three-item list. It
 * also ties the rented spinner's enabled state to the company-owned answer. A submit click runs
 * isDataValid and starts SubmitVehicleTask only when every check passes. The task sends the
 * employee number and a details object under a request reference built once per activity creation.
 * On any error it queues the same payload for sync, and in both outcomes it shows a toast and
 * opens MainActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class VehicleRegistrationActivity extends Activity implements View.OnClickListener {

    EditText mRegistration, mMake;
    Spinner mVehicleTakeHomeSp, mVehicleRentedSp, mCompanyOwnedSp,mDeclarationSp;
    TextView mQ1no;
    Button mSubmit;

    /**
     * Built once in onCreate and passed to both postJson and saveToSync, so a direct send and a
     * queued retry carry the same reference.
     */
    String requestRef="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_registration);


        Date date = new Date();
        String android_id = Settings.Secure.getString(getApplication().getContentResolver(),Settings.Secure.ANDROID_ID);
        // The device id is joined directly to the epoch milliseconds with no separator, for
        // example id "abc" and time 12345 give "abc12345".
        requestRef = android_id  + date.getTime();

        mQ1no=findViewById(R.id.vehicle_if_no_q1);

        mCompanyOwnedSp=findViewById(R.id.vehicle_company_owned_spinner);

        mRegistration = findViewById(R.id.vehicle_registration_et_registration);
        mMake = findViewById(R.id.vehicle_registration_et_make);

        mVehicleTakeHomeSp = findViewById(R.id.vehicle_take_home_spinner);
        mVehicleRentedSp = findViewById(R.id.vehicle_rented_spinner);

        mDeclarationSp=findViewById(R.id.vehicle_declaration_spinner);

        mSubmit = findViewById(R.id.vehicle_registration_btn_submit);

        // Position 0 is the placeholder, 1 is "Yes" and 2 is "No". The company-owned listener
        // depends on these positions, and the task compares the placeholder text.
        String[] gen = {"Please select answer", "Yes", "No"};

        // One adapter serves all four spinners because they offer the same fixed answers.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gen);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mVehicleTakeHomeSp.setAdapter(adapter);
        mVehicleRentedSp.setAdapter(adapter);
        mCompanyOwnedSp.setAdapter(adapter);
        mDeclarationSp.setAdapter(adapter);

        mSubmit.setOnClickListener(this);



        // Only "No" (position 2) shows the extra question and enables the rented spinner. The
        // placeholder or "Yes" hides the question, disables the spinner and resets it to the
        // placeholder, so a stale rented answer is not kept.
        mCompanyOwnedSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position==2){
                    mQ1no.setVisibility(View.VISIBLE);
                    mVehicleRentedSp.setEnabled(true);
                }else{
                    mQ1no.setVisibility(View.GONE);
                    mVehicleRentedSp.setEnabled(false);
                    mVehicleRentedSp.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }


    /**
     * Only the submit button registers this listener, so every click here is a submit attempt.
     */
    @Override
    public void onClick(View v) {
        if (isDataValid())
            new SubmitVehicleTask().execute();

    }

    /**
     * The six results are stored before they are combined, so every validator runs on each click
     * even after an earlier one fails.
     */
    private boolean isDataValid() {
        boolean registrationBoolean, makeBoolean,vehicleTakeHomeBoolean, vehicleRentedBoolean,vehicleCompanyOwnedBoolean,vehicleDeclarationBoolean;

        registrationBoolean = Validation.hasText(mRegistration,"");
        makeBoolean = Validation.hasText(mMake,"");

        vehicleTakeHomeBoolean = Validation.valueSelected(mVehicleTakeHomeSp);
        // Receives both the company-owned and rented spinners, so whether a rented answer is
        // required can depend on the company-owned answer.
        vehicleRentedBoolean = Validation.valueSelected2(mCompanyOwnedSp, mVehicleRentedSp);
        vehicleCompanyOwnedBoolean=Validation.valueSelected(mCompanyOwnedSp);
        vehicleDeclarationBoolean=Validation.valueSelected(mDeclarationSp);




        return makeBoolean && registrationBoolean && vehicleTakeHomeBoolean && vehicleCompanyOwnedBoolean && vehicleDeclarationBoolean && vehicleRentedBoolean;
    }

    /**
     * Written on the background thread by SubmitVehicleTask.
     */
    private String carRented="";

    /**
     * Returns an error string from doInBackground, where an empty string means the server accepted
     * the data.
     */
    private class SubmitVehicleTask extends AsyncTask<String, String, String> {

        private ProgressAlertDialog progressBar;

        @Override
        protected String doInBackground(String... params) {
            // The payload holds "employee_nr" and a "details" JSON object. The same map is queued
            // for sync on failure.
            Map<String, Object> data = new HashMap<>();
            SessionManager sessionManager = new SessionManager(getApplication());
            data.put("employee_nr", sessionManager.getSessionInfo().getEmployeeNumber());


            JSONObject vehicle = new JSONObject();
            carRented=mVehicleRentedSp.getSelectedItem().toString();
            // An unanswered rented spinner, for example one disabled because company-owned is not
            // "No", is sent as "" rather than the placeholder text.
            if (carRented.equals("Please select answer")){
                carRented = "";
            }
            String error;
            try {
                vehicle.put("vehicle_registration", mRegistration.getText().toString());
                vehicle.put("vehicle_make", mMake.getText().toString());
                vehicle.put("vehicle_taken_home", mVehicleTakeHomeSp.getSelectedItem().toString());
                vehicle.put("vehicle_rented", carRented);
                vehicle.put("vehicle_company_owned", mCompanyOwnedSp.getSelectedItem().toString());
                vehicle.put("declaration", mDeclarationSp.getSelectedItem().toString());

                data.put("details",vehicle);


                // The server response is parsed and its error extracted. A JSONException from
                // building or parsing becomes the error instead.
                String sepPayload = HttpHelper.postJson("saveVehicleRegistration", data, getApplication(),requestRef);
                JSONObject jsonObject1 = new JSONObject(sepPayload);
                error = HttpHelper.getError(jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
                error = e.getMessage();
            }
            // On failure, queue the data for later sync and report a missing connection
            if (!error.isEmpty()) {
                Utils.saveToSync(data, "saveVehicleRegistration", getApplication(), requestRef);
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // The message is replaced only when no connected network is active. Otherwise the
                // server or parse error is kept.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    error = "No network connection.";
                }
            }
            return error;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (progressBar != null) {
                progressBar.dismiss();
            }

            // Both branches open MainActivity. Only the toast differs, because failed data is
            // already queued.
            if (result.isEmpty()) {
                Toast.makeText(getApplication(), "Vehicle Registration Complete", Toast.LENGTH_LONG).show();
                Intent mainActivityIntent = new Intent(getApplication(), MainActivity.class);
                startActivity(mainActivityIntent);
            }else{
                Toast.makeText(getApplication(), "ERROR! Data added to the sync queue", Toast.LENGTH_LONG).show();
                Intent mainActivityIntent = new Intent(getApplication(), MainActivity.class);
                startActivity(mainActivityIntent);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = new ProgressAlertDialog(VehicleRegistrationActivity.this, "Vehicle Registration", "Sending data. Please wait...");
            progressBar.setCancelable(false);
            progressBar.show();
        }
    }
}
