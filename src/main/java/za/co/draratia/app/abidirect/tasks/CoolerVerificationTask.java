/*
 * Downloads the signed-in employee's verification history and tag numbers from the service and
 * replaces the matching local database tables with them, while a non-cancelable progress dialog is
 * shown. doInBackground posts a request carrying the employee number and account details, then
 * streams the reply through a Jackson parser. The parser scans for a "data" field, and the helper
 * methods clear and refill each table as they reach its array. The callback gets an empty string
 * on success, an error message when the network or parsing fails, or null when building the
 * request JSON fails.
 */
package za.co.draratia.app.abidirect.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CoolerVerificationTask extends AsyncTask<String, Object, String>
{
	/**
	 * Receives the outcome string on the main thread once onPostExecute runs.
	 */
	private OnFetchDataFinishCallback mCallback;
	private static final String TYPE_FETCH_DATA = "fetchVerificationHistory";
	private static final String TAG_DATA = "data";
	private static final String TAG_VERIFICATION_HISTORY =
			"verification_history";
	private static final String TAG_TAG_NUMBERS = "tag_numbers";
	private static final String TAG_COUNT = "count";
	private static final String TAG_COUNT_DONE = "count_done";
	private static final String TAG_TAG_NUMBER = "tag_number";
	private static final String TAG_DESCRIPTION = "description";
	private static final String DIALOG_TITLE = "Cooler History";
	private static final String DIALOG_MSG = "Retrieving data. Please wait...";
	private static final String UNKNOWN_HOST_ERROR_MSG =
			"No internet access. Please recharge or change network.";
	private static final String IO_ERROR_MSG = "Error contacting server.";
	private static final String FILE_NOT_FOUND_ERROR_MSG = "Connection lost.";
	private static final String TIMEOUT_ERROR_MSG = "Connection lost.";
	private static final String HTTP_METHOD = "POST";
	private static final String TAG_EMPLOYEE_NUMBER = "employee_nr";
	private static final String JSON_IO_ERROR_MSG =
			"Expected data to start with an Object";
	
	/**
	 * Shown in onPreExecute and dismissed in onPostExecute, so it stays up for the whole
	 * background run.
	 */
	private ProgressAlertDialog cdd;
	private Context mContext;
	
	public CoolerVerificationTask(Context ctx, OnFetchDataFinishCallback clb)
	{
		mContext = ctx;
		mCallback = clb;
		cdd = new ProgressAlertDialog(ctx, DIALOG_TITLE, DIALOG_MSG);
	}
	
	@Override
	protected String doInBackground(String... params)
	{
		HttpURLConnection urlConnection = null;
		// Starts as the generic message, so a SocketTimeoutException or FileNotFoundException,
		// which leave it untouched, reports "Connection lost.". It is cleared to "" only after
		// every step below succeeds.
		String errorMessage = "Connection lost.";
		
		SessionManager sm = new SessionManager(mContext);
		
		Map<String, Object> data = new HashMap<>();
		data.put(TAG_EMPLOYEE_NUMBER, sm.getSessionInfo().getEmployeeNumber());
		
		try
		{
			URL url = new URL(Globals.getServiceUrl());
			urlConnection = getConnection(url);
			
			// add account details
			JSONObject details = new JSONObject();
			details.put("account", sm.getAccount());
			data.put("details", details);
			
			Date d = new Date();
			// The device's ANDROID_ID with the current epoch millis appended, so an id "abc" at
			// time 1000 gives "abc1000". Repeated requests from one device differ by the time
			// part.
			String requestId =
					android.provider.Settings.Secure.getString(
							mContext.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID)
					+ d.getTime();
			
			PrintWriter out =
					new PrintWriter(urlConnection.getOutputStream());
			// The writer must be closed before getInputStream is read, so the full request body is
			// sent before the reply is awaited.
			out.write(HttpHelper.createRequest(TYPE_FETCH_DATA, data, mContext,
					requestId));
			out.close();
			parseResult(urlConnection.getInputStream());
			
			urlConnection.disconnect();
			urlConnection = getConnection(url);
			
			errorMessage = "";
		}
		catch (SocketTimeoutException e)
		{
			e.printStackTrace();
		}
		catch (java.io.FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();
			errorMessage = UNKNOWN_HOST_ERROR_MSG;
		}
		catch (IOException e)
		{
			errorMessage = "Error contacting server.";
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			if (urlConnection != null)
			{
				urlConnection.disconnect();
			}
		}
		return errorMessage;
	}
	
	private HttpURLConnection getConnection(URL url) throws IOException,
			ProtocolException
	{
		HttpURLConnection urlConnection;
		urlConnection =
				(HttpURLConnection) url
						.openConnection();
		urlConnection.setDoOutput(true);
		urlConnection.setRequestMethod(HTTP_METHOD);
		return urlConnection;
	}
	
	private void parseResult(InputStream inputStream) throws JsonParseException,
			IOException
	{
		JsonFactory jsonFactory = new JsonFactory();
		JsonParser parser = jsonFactory.createParser(inputStream);
		
		// Reads tokens until the stream ends, which yields a null token, or the parser closes. Any
		// field named "data", at any depth, hands the parser to parseCoolerVerificationData, which
		// consumes that whole object.
		while (!parser.isClosed())
		{
			JsonToken jsonToken = parser.nextToken();
			if (jsonToken == null)
				break;
			if (JsonToken.FIELD_NAME.equals(jsonToken)
					&& TAG_DATA.equals(parser.getCurrentName()))
			{
				parseCoolerVerificationData(parser);
			}
		}
		inputStream.close();
	}
	
	private void parseCoolerVerificationData(JsonParser parser)
			throws JsonParseException, IOException
	{
		// if first token isn't beginning of object, we throw out
		if (parser.nextToken() != JsonToken.START_OBJECT)
		{
			throw new IOException("Expected data to start with an Object");
		}
		
		// Each pass starts on a FIELD_NAME. The name is read first, then nextToken moves onto its
		// value, and each branch must leave the parser on that value's last token. skipChildren
		// jumps past an unknown object or array and does nothing for a scalar.
		while ((parser.nextToken() != JsonToken.END_OBJECT))
		{
			String field = parser.getCurrentName();
			parser.nextToken();
			
			if (field.equals(TAG_VERIFICATION_HISTORY))
			{
				parseVerificationHistory(parser);
			}
			else if (field.equals(TAG_TAG_NUMBERS))
			{
				parseTagNumbers(parser);
			}
			else
			{
				parser.skipChildren();
			}
		}
	}
	
	private void parseVerificationHistory(JsonParser parser)
			throws JsonParseException, IOException
	{
		// Rows are wiped before any are read, so the table holds only the latest server list, and
		// an empty array leaves it empty.
		AbiApplication.db.verificationHistoryDAO().deleteAll();
		
		// The parser sits on START_ARRAY here. Each outer nextToken lands on an element's
		// START_OBJECT until END_ARRAY ends the list.
		while ((parser.nextToken() != JsonToken.END_ARRAY))
		{
			VerificationHistory verificationHistory =
					new VerificationHistory();
			
			while ((parser.nextToken() != JsonToken.END_OBJECT))
			{
				String field = parser.getCurrentName();
				parser.nextToken();
				
				if (field.equals(TAG_COUNT))
				{
					String value = parser.getText();
					// getText gives the value's text form, so 12 or "12" is stored as 12. A value
					// such as "-1" or "1.5" fails the digit check and leaves count unset.
					if (TextUtils.isDigitsOnly(value))
					{
						verificationHistory.setCount(Long.parseLong(value));
					}
				}
				else if (field.equals(TAG_COUNT_DONE))
				{
					String value = parser.getText();
					if (TextUtils.isDigitsOnly(value))
					{
						verificationHistory.setCountDone(Long.parseLong(value));
					}
				}
				else if (field.equals(TAG_TAG_NUMBER))
				{
					verificationHistory.setTagNumber(parser.getText());
				}
				else if (field.equals(TAG_DESCRIPTION))
				{
					verificationHistory.setDescription(parser.getText());
				}
			}
			
			// One row is inserted per array element, after its closing brace, holding whichever of
			// the four known fields were present.
			AbiApplication.db.verificationHistoryDAO().addVerificationHistory(verificationHistory);
			
		}
	}
	
	private void parseTagNumbers(JsonParser parser)
			throws JsonParseException, IOException
	{
		// As with the history table, existing tag numbers are deleted first. Of each element's
		// fields, only tag_number is kept.
		AbiApplication.db.tagNumberDAO().deleteAll();
		
		while ((parser.nextToken() != JsonToken.END_ARRAY))
		{
			TagNumber tagNumber = new TagNumber();
			
			while ((parser.nextToken() != JsonToken.END_OBJECT))
			{
				String field = parser.getCurrentName();
				parser.nextToken();
				
				if (field.equals(TAG_TAG_NUMBER))
				{
					tagNumber.setTag_number(parser.getText());
				}
			}
			
			AbiApplication.db.tagNumberDAO().addTagNumber(tagNumber);
			
		}
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// Non-cancelable, so the user cannot dismiss the dialog while the download and table
		// rewrite are still running.
		cdd.setCancelable(false);
		cdd.show();
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		if (cdd != null && cdd.isShowing())
		{
			cdd.dismiss();
		}
		// The callback runs whether or not the dialog was still showing, including with a null
		// result.
		mCallback.onFetchFinish(result);
	}
	
	public interface OnFetchDataFinishCallback
	{
		void onFetchFinish(String result);
	}
	
}
