/*
 * Logs an employee in with the employee number, password and third credential string passed to
 * execute, while a progress dialog is shown. The service reply is classified in order:
 * out-of-funds text, a top-level "error" field, no error (start a session and write an XML file),
 * error_code 3 (update needed), error_code 4 (password expired or must be created), or any other
 * message. Links from the reply are stored in Globals statics for other screens. onPostExecute
 * hands the result string and UPDATE_URL to the callback.
 */
package za.co.draratia.app.abidirect.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.Xml;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class LoginTask extends AsyncTask<String, Integer, String>
{
	/**
	 * Stays "" unless the reply carries error_code 3. It is passed to the callback on every
	 * completion.
	 */
	String UPDATE_URL = "";
	
	private OnLoginFinishCallback mCallback;
	private static final String METHOD_USER_LOGIN = "login";
	private static final String TAG_ERROR = "error";
	private static final String TAG_EMP_NUM = "employee_nr";
	private static final String TAG_PASSWORD = "password";
	private static final String TAG_PASSWORDSHA = "passwordsha";
	private static final String DIALOG_TITLE = "Connecting";
	private static final String DIALOG_MSG =
			"Please wait connecting to remote server";
	private static final String TAG_TYPE = "type";
	private static final String TAG_NAME = "employee_name";
	private static final String TAG_MOT = "mot_number";
	private static final String TAG_CHANNEL = "channel";
	private static final String TAG_DISTRICT = "district";
	private static final String TAG_VEHICLE_INDICATOR =
			"vehicle_registration_indicator";
	private static final String TAG_EMPLOYEE_NUMBER = "employee_nr";
	private static final String TAG_SALES_TARGET = "sales_target";
	private static final String REGISTER_SESSION_ERROR_MSG =
			"Could not register user session. Please try again.";
	
	private String mPassword;
	private String mPasswordSha;
	private String mEmpNum;
	private ProgressAlertDialog progressBar;
	private String result = null;
	private Activity mContext;
	String TAG = "LoginTask";
	
	String PASSWORD_EXPIRED = "";
	String CREATE_PASSWORD = "";
	String PASSWORD_EXPIRY_DATE = "";
	String CREATE_PASSWORD_TITLE = "";
	String inTunePackage = "";
	String inTuneMessage = "";
	
	public LoginTask(Activity ctx, OnLoginFinishCallback l)
	{
		progressBar = new ProgressAlertDialog(ctx, DIALOG_TITLE, DIALOG_MSG);
		mContext = ctx;
		mCallback = l;
	}
	
	@Override
	protected String doInBackground(String... details)
	{
		try
		{
			// add user login credentials
			Map<String, Object> data = new HashMap<>();
			// Callers must pass at least three strings. Only JSONException is caught below, so a
			// shorter array ends the task with an uncaught exception.
			mEmpNum = details[0];
			mPassword = details[1];
			mPasswordSha = details[2];
			
			data.put(TAG_EMP_NUM, mEmpNum);
			data.put(TAG_PASSWORD, mPassword);
			data.put(TAG_PASSWORDSHA, mPasswordSha);
			
			Date d = new Date();
			String requestId =
					android.provider.Settings.Secure.getString(
							mContext.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID)
					+ d.getTime();
			String s =
					HttpHelper.postJson(METHOD_USER_LOGIN, data, mContext,
							requestId);
			// The check runs on the raw text before any parsing, so it wins even over a reply that
			// has an "error" field.
			if (s.contains("You have run out of airtime and data")
					|| s.contains("outoffunds"))
			{
				result = "You have run out of airtime and data";
			}
			else
			{
				JSONObject jsonObject = new JSONObject(s);
				if (jsonObject.has(TAG_ERROR))
				{
					result = jsonObject.getString(TAG_ERROR);
				}
				else
				{
					// An empty string from HttpHelper.getError is taken as success. Any other text
					// is the error to report.
					s = HttpHelper.getError(jsonObject);
					
					if (s.isEmpty())
					{
						// no errors from Login usage server
						
						JSONObject jUserInfo =
								jsonObject.getJSONObject("response")
										.getJSONObject("data")
										.getJSONObject("user");
						
						Session session = new Session();
						session.setName(jUserInfo.getString(TAG_NAME));
						session.setType(jUserInfo.getString(TAG_TYPE));
						session.setPassword(mPassword);
						session.setLoginTime(new Date().getTime());
						session.setEmployeeNumber(jUserInfo
								.getString(TAG_EMPLOYEE_NUMBER));
						session.setSalesTarget(jUserInfo
								.getInt(TAG_SALES_TARGET));
						session.setMotNumber(jUserInfo
								.getString(TAG_MOT));
						session.setChannel(jUserInfo
								.getString(TAG_CHANNEL));
						session.setDistrict(jUserInfo
								.getString(TAG_DISTRICT));
						session.setVehicleRegistrationIndicator(jUserInfo
								.getLong(TAG_VEHICLE_INDICATOR));
						
						// start session here
						SessionManager sm = new SessionManager(mContext);
						// Only a started session leads to the XML write and the success result.
						// Otherwise the fixed registration message is returned.
						if (sm.startSession(session))
						{
							createAndSaveXMLFile(
									String.valueOf(session
											.getEmployeeNumber()),
									jUserInfo.getString("previous_employee_nr"));
							// An empty string is how success reaches the callback.
							result = new String();
						}
						else
						{
							result = REGISTER_SESSION_ERROR_MSG;
						}
						
					}
					else if (jsonObject.getJSONObject("response").getInt(
							"error_code") == 3)
					{
						// this means update is required
						
						result = "update";
						UPDATE_URL =
								jsonObject.getJSONObject("response").getString(
										"url");
						
						Log.e(TAG, "update_url: " + UPDATE_URL);
						
					}
					else if (jsonObject.getJSONObject("response").getInt(
							"error_code") == 4)
					{
						// password has expired
						if (jsonObject.getJSONObject("response")
								.getString("error_message")
								.equalsIgnoreCase("Password expired."))
						{
							result = "Password expired.";
							PASSWORD_EXPIRED =
									jsonObject.getJSONObject("response")
											.getString("url");
							// lets set this into our Globals to be accessed
							// globally
							Globals.PW_LINK = PASSWORD_EXPIRED;
							// lets set the date here
							PASSWORD_EXPIRY_DATE =
									jsonObject.getJSONObject("response")
											.getString("expiry");
							Globals.PASSWORD_EXPIRY_DATE =
									PASSWORD_EXPIRY_DATE;
						}
						// instructs user to create new password
						else
						{
							// Any other error_code 4 message is treated as a request to create a
							// new password.
							result = "Create a new password.";
							CREATE_PASSWORD =
									jsonObject.getJSONObject("response")
											.getString("url");
							Globals.CREATE_PASSWORD_LINK = CREATE_PASSWORD;
							
							CREATE_PASSWORD_TITLE =
									jsonObject.getJSONObject("response")
											.getString("dialog_box_title");
							Globals.CREATE_PASSWORD_TITLE =
									CREATE_PASSWORD_TITLE;
						}
					}
					else
					{
						if (jsonObject.getJSONObject("response")
								.getString("error_message")
								.equalsIgnoreCase("Password expired."))
						{
							// Unlike the error_code 4 branch, this result has no trailing period
							// ("Password expired" versus "Password expired."), so callers
							// comparing strings must match both.
							result = "Password expired";
						}
						else
						{
							result = s;
						}
					}
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			result = e.getMessage();
		}
		return result;
	}
	
	/**
	 * Builds the document in memory first, then writes it to UserDetails.xml at the external
	 * storage root, replacing any earlier content. For previous "P" and current "C", the output is
	 * a user element holding previous P and current C. Any exception is printed and ignored, so
	 * login success never depends on the write.
	 */
	private void createAndSaveXMLFile(String current, String previous)
	{
		try
		{
			String filepath =
					Environment.getExternalStorageDirectory() + "/UserDetails.xml";
			
			File file = new File(filepath);
			if (!file.exists())
			{
				file.createNewFile();
			}
			
			FileWriter fileWriteR = new FileWriter(file.getAbsoluteFile());
			BufferedWriter bufferWriter = new BufferedWriter(fileWriteR);
			
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			// Asks the serializer to put nested tags on indented lines.
			serializer.setFeature(
					"http://xmlpull.org/v1/doc/features.html#indent-output",
					true);
			serializer.setOutput(writer);
			serializer.startTag("", "user");
			
			serializer.startTag("", "previous");
			serializer.text(previous);
			serializer.endTag("", "previous");
			
			serializer.startTag("", "current");
			serializer.text(current);
			serializer.endTag("", "current");
			
			serializer.endTag("", "user");
			serializer.endDocument();
			serializer.flush();
			bufferWriter.write(writer.toString());
			bufferWriter.close();
			
		}
		catch (Exception e)
		{
			System.out.println("Write to file Exception: " + e.getMessage());
			
		}
	}
	
	public interface OnLoginFinishCallback
	{
		void onLoginFinish(String result, String UPDATE_URL);
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		progressBar.setCancelable(false);
		progressBar.show();
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		// Same gating as the other task: the callback, with UPDATE_URL, runs only while the
		// activity is alive and the dialog was still showing.
		if (!mContext.isFinishing())
		{
			if (progressBar != null && progressBar.isShowing())
			{
				try
				{
					progressBar.dismiss();
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				mCallback.onLoginFinish(result, UPDATE_URL);
			}
		}
	}
	
	public void inTuneDialog(String inTuneMessage, String inTunePackage)
	{
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		
		builder.setTitle(inTunePackage);
		builder.setMessage("\n" + inTuneMessage + "\n");
		
		builder.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						// Ends the process once the user acknowledges the message.
						System.exit(1);
					}
				});
		
		builder.show();
	}
	
}
