/*
 * Lets a user set a new password. Each field is validated live on every text change. A button
 * click first compares the two fields, then checks connectivity, then runs a background task. The
 * task posts the employee number from the launching intent and an MD5 hash of the password to the
 * "updatePassword" service. The confirmed text is handed to that task through the shared
 * passwordMatch field, so the match check must run before the task starts. The task reduces the
 * reply to an error string, where empty means success and leads to a dialog that opens the login
 * screen.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class CreatePasswordActivity extends Activity implements View.OnClickListener{
	private EditText mPassword, mConfirmPassword;
	/**
	 * Holds the confirmed password text. It is set only by checkPasswordMatch on a match, and
	 * ResetPasswordTask reads it later on its background thread.
	 */
	public String passwordMatch ="";
	public String mEmpNum;
	public Bundle bundle;
	private ProgressAlertDialog progressBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_password);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		mPassword = (EditText) findViewById(R.id.activity_create_password_password_et);
		mConfirmPassword = (EditText) findViewById(R.id.activity_create_password_confirm_password_et);
		findViewById(R.id.activity_create_password_reset_password_btn).setOnClickListener(this);
		// init looks up the same two views again and attaches the live validators. Registering the
		// click listener a second time replaces the first, so each click is handled once.
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_create_password_reset_password_btn:
			// The match check runs first so that passwordMatch holds the current text before
			// submitPassword can start the task.
			if (checkPasswordMatch()){
				submitPassword();
			}
			break;
		}
	}

	private void submitPassword(){
		if(dataValid()){
			ConnectivityManager conMan =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    final NetworkInfo nw = conMan.getActiveNetworkInfo();
                    // With no active connected network the task is never started; a dialog is
                    // shown instead and the user must tap the button again.
                    if (nw != null && nw.isConnected()) {
						new ResetPasswordTask().execute();
                    }else {
                    	
                    	AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        		        alertDialog.setTitle("No network connection");
        		        alertDialog.setMessage("Network connnection is required. Please try again.");
        		        alertDialog.setPositiveButton("Ok", null);
        		        alertDialog.show();
                       
                    }			
		}
		else{
			Toast.makeText(this, "Passwords do not match. Please re-enter.", Toast.LENGTH_SHORT).show();
		}
	}

	private boolean dataValid() {
		boolean password = Validation.hasText(mPassword,"");
		boolean confirmPassword = Validation.hasText(mPassword,"");

		return (password && confirmPassword);
	}

	/**
	 * This is an exact string comparison, so "abc123" and "abc123 " do not match. Two empty fields
	 * count as a match here, and emptiness is left to dataValid.
	 */
	private boolean checkPasswordMatch() {
		if(mPassword.getText().toString().equals(mConfirmPassword.getText().toString())){
			//valid
			passwordMatch = mPassword.getText().toString();
			return true;
		}
		//invalid
		Utils.hideSoftKeyboard(mConfirmPassword);
		Toast.makeText(getApplication(), "Passwords do not match. Please re-enter.", Toast.LENGTH_LONG).show();
		return false;
	}

	private void init(){
		mPassword = (EditText) findViewById(R.id.activity_create_password_password_et);
		// TextValidator calls validate as the text changes. The boolean results are discarded, so
		// these checks act only through what Validation does to the field. Neither the hasText
		// check nor the minimum length of 6 blocks submission from here.
		mPassword.addTextChangedListener(new TextValidator(mPassword) {
			@Override
			public void validate(EditText view, String string) {
				Validation.hasText(mPassword,"");
				Validation.hasMinLength(mPassword, 6);
			}
		});

		mConfirmPassword = (EditText) findViewById(R.id.activity_create_password_confirm_password_et);
		mConfirmPassword.addTextChangedListener(new TextValidator(mConfirmPassword) {
			@Override
			public void validate(EditText view, String string) {
				Validation.hasText(mConfirmPassword,"");
				Validation.hasMinLength(mConfirmPassword, 6);
			}
		});
		findViewById(R.id.activity_create_password_reset_password_btn).setOnClickListener(this);
	}

	public class ResetPasswordTask extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			Intent intent = getIntent();
			bundle = intent.getExtras();

			if(bundle!=null){
			// The employee number comes from the launching intent's "empNum" extra and is read on
			// the background thread.
			mEmpNum = bundle.get("empNum").toString();
			}
			String result =""; 
		try {		
			Map<String, Object> values = new HashMap<String, Object>();
			values.put("employee_nr", mEmpNum);
			// The password is hashed with Utils.MD5 before it goes into the request map, so the
			// plain text is never posted.
			values.put("password", Utils.MD5(passwordMatch));

			Date date = new Date();
			// The request reference is the device ANDROID_ID followed by the current time in
			// milliseconds. For example, id "abc" at time 1234 gives "abc1234".
			String requestRef = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID)+date.getTime();
			String json = HttpHelper.postJson("updatePassword", values, CreatePasswordActivity.this, requestRef);
			JSONObject jsonRes = new JSONObject(json); 
		result = HttpHelper.getError(jsonRes);
		
		} catch (JSONException e) {
			e.printStackTrace();
			result = e.getMessage();
		}
		// On any failure, whether a server error or a parse error, connectivity is checked again.
		// If the network is gone, that message replaces the original one.
		if(!result.isEmpty()){
		    
			final ConnectivityManager conMan =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    final NetworkInfo nw = conMan.getActiveNetworkInfo();
                    if (nw == null || !nw.isConnected()) {
					result = "No network connection.";
				}
		}
		return result;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(progressBar!=null)
				progressBar.dismiss();
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(CreatePasswordActivity.this);
			// Any non-empty result shows the same generic message; the specific error text is not
			// displayed.
			if(!result.isEmpty()){
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Failed update to password.Please try again.");
			alertDialog.setPositiveButton("Ok", null);
			alertDialog.create().show();
			}else {
				alertDialog.setTitle("Password Reset Successful");
				alertDialog.setMessage("Please login using your new password.");
				alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						Intent myIntent =new Intent(getApplication(),LoginActivity.class);
						// The login screen is started on top, and this activity is not finished,
						// so it stays on the back stack.
						startActivity(myIntent);
					}
				});
				alertDialog.create().show();
	        }
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
