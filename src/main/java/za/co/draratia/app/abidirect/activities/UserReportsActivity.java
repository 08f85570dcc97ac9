/*
 * Shows a reports dashboard in a WebView, building its address from the report host, the employee
 * number and a partner number that depends on the session type. onCreate builds and loads the
 * address and reloads it when the today filter button is pressed. The WebViewClient keeps link
 * navigation inside the view, switches screen orientation for two exact page addresses, and
 * reports load errors with a toast and a dialog. The home menu action replaces the stored address
 * and then goes back.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class UserReportsActivity extends Activity {
	//Webview variables
	private static final String TAG = "Main";
	/**
	 * Static, so one value is shared by all instances; onCreate, the filter button, onPageFinished
	 * and the home action each overwrite it.
	 */
	private static String webviewUrl;
	private WebView webview;

	private ProgressAlertDialog progressBar;

	// UI elements
	private Button todayFilterBtn;

	private Context context;

	private String partnerNr;
	private SessionManager manager;
	private Session session;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		
		setContentView(R.layout.activity_user_reports);

		manager = new SessionManager(this);
		manager.getLastLoginUser();
		session = manager.getSessionInfo();
	
		// Partner number is the MOT number for "MOT" sessions and the channel for "ACM" sessions;
		// for any other type it stays null, and string concatenation then appends "null".
		if(session.getType().equals("MOT")){
			partnerNr = session.getMotNumber();
		}
		else if (session.getType().equals("ACM")) {
			partnerNr = session.getChannel();
		}
		// Employee and partner numbers are appended as they are, without URL encoding.
		webviewUrl = 
				Globals.getReportHost("https://reports.example:8443") + "/jasperserver/flow.html?"
				+ "_flowId=viewReportFlow&standAlone=true&decorate=no"
				+ "&j_username=REPORT_USER&j_password=REPORT_PASSWORD"
				+ "&_flowId=viewReportFlow"
				+ "&ParentFolderUri="
				+ "2FOrganizations%2FOrganization%2FVendor%2FYABBY%2FReports"
				+ "&reportUnit="
				+ "/Organizations/Organization/Vendor/Client/Reports/MobileDashboard"
				+ "&employee_in="+manager.getEmployeeNr()
				+ "&partner_nr="+partnerNr;

			
		getActionBar().show();
		webview = (WebView) findViewById(R.id.reportingWebView);
		//Button ID
		todayFilterBtn = (Button) findViewById(R.id.todayFilterBtn);
		//Today	Filter
		todayFilterBtn.setOnClickListener(new View.OnClickListener() {
			// Restyles the button and then reloads a freshly built address of the same form as in
			// onCreate.
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View view) {
				// change button background
				todayFilterBtn.setBackground(getResources().getDrawable(
						R.drawable.button_selector));
				//change URL, add parameter
				webviewUrl = 
						Globals.getReportHost("https://reports.example:8443") + "/jasperserver/flow.html?"
						+ "_flowId=viewReportFlow&standAlone=true&decorate=no"
						+ "&j_username=REPORT_USER&j_password=REPORT_PASSWORD"
						+ "&_flowId=viewReportFlow"
						+ "&ParentFolderUri="
						+ "2FOrganizations%2FOrganization%2FVendor%2FYABBY%2FReports"
						+ "&reportUnit="
						+ "/Organizations/Organization/Vendor/Client/Reports/MobileDashboard"
						+ "&employee_in="+manager.getEmployeeNr()
						+ "&partner_nr="+partnerNr;
						
				
				webview.loadUrl(webviewUrl);

			}
		});
		// Enable JAVA script
		webview.getSettings().setJavaScriptEnabled(true);
		//set scrollbar style in the embedded view
		webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		//WebView Error Alert
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		webview.setWebViewClient(new WebViewClient() {

			// Loading the URL here and returning true keeps every link inside this WebView instead
			// of handing it to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i(TAG, "Processing webview url click...");
				view.loadUrl(url);
				return true;
			}

		@Override
		public void onPageFinished(WebView view, String url) {
			Log.i(TAG, "Finished loading URL");
			// Exact string comparison; only that one address sets landscape, and any other page
			// leaves the orientation unchanged.
			String CurrentURL = view.getUrl();
			//Determines current load url for landscape/portrait
			if(CurrentURL.equals("https://www.google.co.za/")){
				Log.v("", "Webview Function URL: " + CurrentURL);

				webviewUrl = "https://www.google.co.za/";
				setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

			}
			
		}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
			// getUrl() can be null before anything has loaded, so the null case skips the switch.
			String CurrentURL = view.getUrl();
			//Determines current load url for landscape/portrait
			if(CurrentURL == null){
				//do nothing keep current page
			}else{
				// Matches full addresses only, landscape for the first and portrait for the
				// dashboard-frame address; any other URL leaves the orientation as it is.
				switch(CurrentURL) {
					case "https://www.google.co.za/":
						setRequestedOrientation(
								ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						break;
					case "http://203.0.113.10:8080/jasperserver-pro/flow.html?_flowId=viewReportFlow&standAlone=true&decorate=no"
							+ "&j_username=REPORT_USER&j_password=REPORT_PASSWORD"
							+ "&_flowId=viewReportFlow"
							+ "&ParentFolderUri=%2Forganizations%2Forganization_1%2FVendor%2FYABBY%2FReports"
							+ "&reportUnit="
							+ "/organizations/organization_1/Vendor/Client/Reports/MobileDashboard"
							+ "&decorate=no"
							+ "&viewAsDashboardFrame=true" :
						setRequestedOrientation(
								ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						break;
				}

			}
        }

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			

			// Every load error is shown twice, first as a short toast and then in the shared
			// dialog.
			Log.e(TAG, "Error: " + description);
			
			Toast toast = Toast.makeText(getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT);
			 toast.show();

			alertDialog.setTitle("Error");
			alertDialog.setMessage(description);
			// OK only closes the dialog.
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					return;
				}
			});

			// show() throws BadTokenException when the activity's window is no longer valid; in
			// that case the dialog is skipped and the toast alone reports the error.
			try {
				alertDialog.show();
			} catch (WindowManager.BadTokenException e) {

			}

		}
		
		});
		//Load WebView URL
		webview.loadUrl(webviewUrl);

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.reports, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menu) {
		
		if (menu.getItemId() == R.id.call_cycle_home_ic) {
			// Sets the shared static address to the dashboard-frame form and then leaves through
			// onBackPressed.
			webviewUrl = Globals.getReportHost("http://203.0.113.10:8080") + "/jasperserver-pro/flow.html?_flowId=viewReportFlow&standAlone=true&decorate=no"
					+ "&j_username=REPORT_USER&j_password=REPORT_PASSWORD"
					+ "&_flowId=viewReportFlow"
					+ "&ParentFolderUri=%2Forganizations%2Forganization_1%2FVendor%2FYABBY%2FReports"
					+ "&reportUnit="
					+ "/organizations/organization_1/Vendor/Client/Reports/MobileDashboard"
					+ "&decorate=no"
					+ "&viewAsDashboardFrame=true";
			onBackPressed();
			return true;
		}
		
		
		return super.onOptionsItemSelected(menu);
	}
}
