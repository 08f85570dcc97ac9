/*
 * Sends JSON requests to a backend over HTTP and pulls single fields out of the server's
 * "response" object. createRequest builds an envelope with a "data" part (app and OS version) and
 * a "request" part (device id, method, device date, reference and the caller's arguments).
 * postJson posts that envelope to Globals.getServiceUrl(). On some failures it rebuilds the
 * envelope and posts to FetchDataTask.URL instead, and turns what still fails into a small JSON
 * object with an "error" key. Separate helpers do plain GETs through Apache HttpClient and check
 * whether a network is active.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.tasks.FetchDataTask;

public class HttpHelper {
	/**
	 * Tag for postJson's URL and request logs; the other methods log under other tags.
	 */
	static String TAG = "HttpHelper";
	private static final String JSON_CONTENT_TYPE = "application/json";
	private static final String HTTP_METHOD = "POST";
	private static final String FILE_NOT_FOUND_ERROR_MSG = "No internet, connection lost.";
	private static final String UNKNOWN_HOST_ERROR_MSG = "No internet access. Please recharge or change network.";
	private static final String IO_ERROR_MSG = "Error contacting server.";
	private static final String UNKNOWN_ERROR_MSG = "An unknown error has occurred.";
	private static final String TIMEOUT_ERROR_MSG = "Connection lost.";
	private static final String TAG_ERROR = "error";
	private static final String TAG_CONTENT_TYPE = "Content-type";
	/**
	 * Timeouts are in milliseconds (60 s to read, 30 s to connect) and apply to the primary
	 * attempt and every fallback attempt alike.
	 */
	private static final int HTTP_READ_TIMEOUT = 60000;
	private static final int HTTP_CONNECT_TIMEOUT = 30000;

	public static String overwriteUrl = "";

	/**
	 * Uses a fresh DefaultHttpClient for each call and returns the body stream, which the caller
	 * must close. The result is null when a ClientProtocolException is caught and logged, while
	 * other IOExceptions reach the caller.
	 */
	public static InputStream getInputStreamFromUrl(String url)
			throws IOException {
		InputStream content = null;
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(new HttpGet(url));
			content = response.getEntity().getContent();
		} catch (ClientProtocolException e) {
			Log.e(HttpHelper.class.getName(), e.toString());
		}
		return content;
	}

	/**
	 * Reads the body line by line and joins the lines with their terminators dropped, so a body
	 * "a\nb" yields "ab". A null stream gives "", and the stream is closed in finally even when
	 * reading throws.
	 */
	public static String getStringResultsFromUrl(String url) throws IOException {
		StringBuilder result = new StringBuilder();
		InputStream content = getInputStreamFromUrl(url);
		if (content == null) {
			return "";
		} else {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					content));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					result.append(line);
				}
			} finally {
				content.close();
			}

			return result.toString();
		}
	}

	/**
	 * Returns error_message only when error_code is positive; 0 or a negative code gives "". A
	 * missing "response", error_code or error_message throws JSONException.
	 */
	public static String getError(JSONObject result) throws JSONException {
		if (result.getJSONObject("response").getInt("error_code") > 0) {
			return result.getJSONObject("response").getString("error_message");
		} else
			return "";
	}

	/**
	 * A non-empty mdm_package_name is returned as is and an empty one gives "", so the result
	 * equals the field value. It throws JSONException when the field or "response" is missing.
	 */
	public static String getInTunePackage(JSONObject result)
			throws JSONException {
		if (!result.getJSONObject("response").getString("mdm_package_name")
				.equals("")) {
			return result.getJSONObject("response").getString(
					"mdm_package_name");
		} else
			return "";
	}

	/**
	 * Uses the same test and field as getError, so both return the same string for the same
	 * object.
	 */
	public static String getMessage(JSONObject result) throws JSONException {
		if (result.getJSONObject("response").getInt("error_code") > 0) {
			return result.getJSONObject("response").getString("error_message");
		} else
			return "";
	}

	/**
	 * Produces
	 * {"data":{"app_version","os_version"},"request":{"device_id","method","device_date","request_ref",...arguments}}
	 * as a string; context must be non-null because it supplies the device id.
	 */
	public static String createRequest(String methodType,
			Map<String, Object> arguments, Context context, String request_ref)
			throws JSONException {
		JSONObject requestWrapper = new JSONObject();
		JSONObject data = new JSONObject();

		// Kept when the package lookup throws, because any exception there is swallowed.
		String versionName = "2.3";
		try {
			versionName = AbiApplication
					.getInstance()
					.getApplicationContext()
					.getPackageManager()
					.getPackageInfo(
							AbiApplication.getInstance()
									.getApplicationContext().getPackageName(),
							0).versionName;
		} catch (Exception e) {
			// nothing to do here
		}
		data.put("app_version", versionName);
		data.put("os_version", Build.VERSION.RELEASE);
		requestWrapper.put("data", data);

		// device specific info
		String deviceId = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);

		JSONObject request = new JSONObject();
		request.put("device_id", deviceId);

		Date now = new Date();
		request.put("method", methodType);
		request.put("device_date", Utils.toDateTime(now));
		request.put("request_ref", request_ref);

		// Caller arguments are put after the fixed keys, so an argument named "method" or
		// "device_id" replaces the value set above.
		Iterator<Map.Entry<String, Object>> entries = arguments.entrySet()
				.iterator();
		while (entries != null && entries.hasNext()) {
			Map.Entry<String, Object> pair = entries.next();
			String key = pair.getKey();
			Object value = pair.getValue();
			request.put(key, value);
		}
		requestWrapper.put("request", request);
		// The whole request, device id included, goes to the verbose log.
		Log.v("me", "request" + requestWrapper.toString());
		return requestWrapper.toString();
	}

	/**
	 * Always returns a string: either the server's body or {"error": message} from
	 * createJsonError. Each call builds a new envelope, so every retry carries a fresh
	 * device_date.
	 */
	public static String postJson(String methodType,
			Map<String, Object> arguments, Context context, String ref) {
		PrintWriter output;
		String responseMessage = null;
		HttpURLConnection connection = null;
		try {
			String data = HttpHelper.createRequest(methodType, arguments,
					context, ref);
			Log.i(TAG, "URL: " + Globals.getServiceUrl());
			Log.i(TAG, "REQ: " + data);
			// The primary attempt targets Globals.getServiceUrl(); every retry below targets
			// FetchDataTask.URL.
			connection = (HttpURLConnection) new URL(Globals.getServiceUrl())
					.openConnection();
			connection.setReadTimeout(HTTP_READ_TIMEOUT);
			connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
			connection.setUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod(HTTP_METHOD);
			connection.setRequestProperty(TAG_CONTENT_TYPE, JSON_CONTENT_TYPE);

			// The body must be written and the writer closed before getInputStream, which sends
			// the request and reads the reply. An HTTP 404 reply surfaces there as
			// FileNotFoundException.
			output = new PrintWriter(connection.getOutputStream());
			output.write(data);
			output.close();
			responseMessage = Utils.convertToString(connection
					.getInputStream());
		} catch (java.io.FileNotFoundException e) {
			if (connection != null) {
				connection.disconnect();
			}
			e.printStackTrace();
			// One fallback attempt. A failure in it gives FILE_NOT_FOUND_ERROR_MSG whatever the
			// cause was.
			try {
				String data = HttpHelper.createRequest(methodType, arguments,
						context, ref);
				Log.i(TAG, "URL: " + FetchDataTask.URL);
				Log.i(TAG, "REQ: " + data);
				connection = (HttpURLConnection) new URL(FetchDataTask.URL)
						.openConnection();
				connection.setReadTimeout(HTTP_READ_TIMEOUT);
				connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
				connection.setUseCaches(false);
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestMethod(HTTP_METHOD);
				connection.setRequestProperty(TAG_CONTENT_TYPE,
						JSON_CONTENT_TYPE);

				output = new PrintWriter(connection.getOutputStream());
				output.write(data);
				output.close();

				responseMessage = Utils.convertToString(connection
						.getInputStream());
			} catch (JSONException e1) {
				responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
				e1.printStackTrace();
			} catch (IOException e1) {
				responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
				e1.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			try {
				String data = HttpHelper.createRequest(methodType, arguments,
						context, ref);
				Log.i(TAG, "URL: " + FetchDataTask.URL);
				Log.i(TAG, "REQ: " + data);
				connection = (HttpURLConnection) new URL(FetchDataTask.URL)
						.openConnection();
				connection.setReadTimeout(HTTP_READ_TIMEOUT);
				connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
				connection.setUseCaches(false);
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestMethod(HTTP_METHOD);
				connection.setRequestProperty(TAG_CONTENT_TYPE,
						JSON_CONTENT_TYPE);

				output = new PrintWriter(connection.getOutputStream());
				output.write(data);
				output.close();

				responseMessage = Utils.convertToString(connection
						.getInputStream());
			} catch (JSONException e1) {
				responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
				e1.printStackTrace();
			} catch (IOException e1) {
				responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
				e1.printStackTrace();
			}
		} catch (java.net.SocketTimeoutException e) {
			if (connection != null) {
				connection.disconnect();
			}
			e.printStackTrace();
			try {
				String data = HttpHelper.createRequest(methodType, arguments,
						context, ref);
				Log.i(TAG, "URL: " + FetchDataTask.URL);
				Log.i(TAG, "REQ: " + data);
				connection = (HttpURLConnection) new URL(FetchDataTask.URL)
						.openConnection();
				connection.setReadTimeout(HTTP_READ_TIMEOUT);
				connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
				connection.setUseCaches(false);
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestMethod(HTTP_METHOD);
				connection.setRequestProperty(TAG_CONTENT_TYPE,
						JSON_CONTENT_TYPE);

				output = new PrintWriter(connection.getOutputStream());
				output.write(data);
				output.close();

				responseMessage = Utils.convertToString(connection
						.getInputStream());
			} catch (JSONException e1) {
				responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
				e1.printStackTrace();
			} catch (IOException e1) {
				responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
				e1.printStackTrace();
			}
		} catch (java.net.UnknownHostException e) {
			if (connection != null) {
				connection.disconnect();
			}
			e.printStackTrace();
			try {
				String data = HttpHelper.createRequest(methodType, arguments,
						context, ref);
				Log.i(TAG, "URL: " + FetchDataTask.URL);
				Log.i(TAG, "REQ: " + data);
				connection = (HttpURLConnection) new URL(FetchDataTask.URL)
						.openConnection();
				connection.setReadTimeout(HTTP_READ_TIMEOUT);
				connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
				connection.setUseCaches(false);
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestMethod(HTTP_METHOD);
				connection.setRequestProperty(TAG_CONTENT_TYPE,
						JSON_CONTENT_TYPE);

				output = new PrintWriter(connection.getOutputStream());
				output.write(data);
				output.close();

				responseMessage = Utils.convertToString(connection
						.getInputStream());
			} catch (JSONException e2) {
				e2.printStackTrace();
				try {
					String data = HttpHelper.createRequest(methodType,
							arguments, context, ref);
					Log.i(TAG, "URL: " + FetchDataTask.URL);
					Log.i(TAG, "REQ: " + data);
					connection = (HttpURLConnection) new URL(FetchDataTask.URL)
							.openConnection();
					connection.setReadTimeout(HTTP_READ_TIMEOUT);
					connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
					connection.setUseCaches(false);
					connection.setDoInput(true);
					connection.setDoOutput(true);
					connection.setRequestMethod(HTTP_METHOD);
					connection.setRequestProperty(TAG_CONTENT_TYPE,
							JSON_CONTENT_TYPE);

					output = new PrintWriter(connection.getOutputStream());
					output.write(data);
					output.close();

					responseMessage = Utils.convertToString(connection
							.getInputStream());
				} catch (JSONException e1) {
					responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
					e1.printStackTrace();
				} catch (IOException e1) {
					responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
					e1.printStackTrace();
				}
			} catch (IOException e2) {
				if (connection != null) {
					connection.disconnect();
				}
				// the first retry failed: report the original error and try once more
				e.printStackTrace();
				try {
					String data = HttpHelper.createRequest(methodType,
							arguments, context, ref);
					Log.i(TAG, "URL: " + FetchDataTask.URL);
					Log.i(TAG, "REQ: " + data);
					connection = (HttpURLConnection) new URL(FetchDataTask.URL)
							.openConnection();
					connection.setReadTimeout(HTTP_READ_TIMEOUT);
					connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
					connection.setUseCaches(false);
					connection.setDoInput(true);
					connection.setDoOutput(true);
					connection.setRequestMethod(HTTP_METHOD);
					connection.setRequestProperty(TAG_CONTENT_TYPE,
							JSON_CONTENT_TYPE);

					output = new PrintWriter(connection.getOutputStream());
					output.write(data);
					output.close();

					responseMessage = Utils.convertToString(connection
							.getInputStream());
				} catch (JSONException e1) {
					responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
					e1.printStackTrace();
				} catch (IOException e1) {
					responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
					e1.printStackTrace();
				}
			}
		} catch (SSLHandshakeException e) {
			if (connection != null) {
				connection.disconnect();
			}
			e.printStackTrace();
			try {
				String data = HttpHelper.createRequest(methodType, arguments,
						context, ref);
				Log.i(TAG, "URL: " + FetchDataTask.URL);
				Log.i(TAG, "REQ: " + data);
				connection = (HttpURLConnection) new URL(FetchDataTask.URL)
						.openConnection();
				connection.setReadTimeout(HTTP_READ_TIMEOUT);
				connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
				connection.setUseCaches(false);
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestMethod(HTTP_METHOD);
				connection.setRequestProperty(TAG_CONTENT_TYPE,
						JSON_CONTENT_TYPE);

				output = new PrintWriter(connection.getOutputStream());
				output.write(data);
				output.close();

				responseMessage = Utils.convertToString(connection
						.getInputStream());
			} catch (JSONException e1) {
				responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
				e1.printStackTrace();
			} catch (IOException e1) {
				responseMessage = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
				e1.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
			responseMessage = createJsonError(IO_ERROR_MSG);
		} finally {
			// Each earlier attempt is disconnected before a retry replaces connection, so only the
			// last one opened is left to disconnect here.
			if (connection != null) {
				connection.disconnect();
			}
		}
		// The logged and returned value is either the raw server body or the error JSON.
		Log.v("me", "response" + responseMessage);
		return responseMessage;
	}

	/**
	 * Builds {"error": message}. A JSONException from put is printed, and an empty object "{}" is
	 * then returned.
	 */
	private static String createJsonError(String error) {
		JSONObject json = new JSONObject();
		try {
			json.put(TAG_ERROR, error.equals(null) ? UNKNOWN_ERROR_MSG : error);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * Returns true only when an active network exists and is connected or connecting. With no
	 * active network (null) it returns false.
	 */
	public static boolean isConnectivityAvailable(Context c) {

		ConnectivityManager cm = (ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		return (networkInfo == null) ? false : networkInfo.isConnectedOrConnecting();
	}

	/**
	 * A missing or non-integer score is caught and gives "", and so does a negative score. A score
	 * of 0 or more is returned as the field's string form, so 0 gives "0" and -1 gives "".
	 */
	public static String getChecklistScore(JSONObject result)
			throws JSONException {
		int score;
		try {
			score = result.getJSONObject("response").getInt("score");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		if (score >= 0) {
			return result.getJSONObject("response").getString("score");
		} else {
			return "";
		}
	}
}
