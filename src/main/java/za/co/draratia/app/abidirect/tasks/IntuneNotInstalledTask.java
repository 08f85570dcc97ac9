/*
 * Sends the employee number given as the first argument to the service under the
 * "loginMdmFailureLog" method, with a progress dialog shown meanwhile. The task's result is null
 * for an ordinary reply, the out-of-airtime text when the reply mentions it, or an exception
 * message. The callback fires only if the activity is not finishing and the dialog was still
 * showing. inTuneDialog shows a message whose OK button ends the process.
 */
package za.co.draratia.app.abidirect.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;

public class IntuneNotInstalledTask extends AsyncTask<String, Integer, String>
{
	private OnIntuneFinishCallback mCallback;
	private static final String METHOD_INTUNE_NOT_INSTALLED =
			"loginMdmFailureLog";
	private static final String DIALOG_TITLE = "Connecting";
	private static final String DIALOG_MSG =
			"Please wait connecting to remote server";
	private static final String TAG_EMP_NUM = "employee_nr";
	
	private ProgressAlertDialog cdd;
	/**
	 * Stays null unless doInBackground sets it, and it doubles as the title in inTuneDialog.
	 */
	private String result = null;
	private String mEmpNum;
	private Activity mContext;
	String TAG = "IntuneTask";
	
	public IntuneNotInstalledTask(Activity ctx, OnIntuneFinishCallback l)
	{
		cdd = new ProgressAlertDialog(ctx, DIALOG_TITLE, DIALOG_MSG);
		mContext = ctx;
		mCallback = l;
	}
	
	@Override
	protected String doInBackground(String... details)
	{
		try
		{
			Map<String, Object> data = new HashMap<>();
			// Callers must pass at least one string. A missing one throws, and the broad catch
			// below turns that into the result message.
			mEmpNum = details[0];
			data.put(TAG_EMP_NUM, mEmpNum);
			Date d = new Date();
			String requestId =
					android.provider.Settings.Secure.getString(
							mContext.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID)
					+ d.getTime();
			String s =
					HttpHelper.postJson(METHOD_INTUNE_NOT_INSTALLED, data,
							mContext, requestId);
			// The raw reply is only checked for the out-of-funds markers. Any other content leaves
			// the result null.
			if (s.contains("You have run out of airtime and data")
					|| s.contains("outoffunds"))
			{
				result = "You have run out of airtime and data";
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = e.getMessage();
			
		}
		return result;
	}
	
	public interface OnIntuneFinishCallback
	{
		void onIntuneFinish(String result);
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		cdd.setCancelable(false);
		cdd.show();
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		// If the activity is finishing, or the dialog is no longer showing, the callback is never
		// called.
		if (!mContext.isFinishing())
		{
			if (cdd != null && cdd.isShowing())
			{
				try
				{
					cdd.dismiss();
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				mCallback.onIntuneFinish(result);
			}
		}
	}
	
	public void inTuneDialog(String inTuneMessage)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		
		builder.setTitle(result);
		builder.setMessage("\n" + inTuneMessage + "\n");
		
		builder.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						// Ends the whole process with a non-zero status once the user taps OK.
						System.exit(1);
					}
				});
		
		builder.show();
	}
	
}
