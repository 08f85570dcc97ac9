/*
 * Lets the user pick a From and a To date for the order status report and opens
 * OrderStatusActivity with them. Two buttons each open a date picker capped at today. The chosen
 * date is written into that button's read-only text view as yyyy-MM-dd, and the other view is
 * flagged if it is still empty. Both views start at today's date. Continue parses them, rejects a
 * range whose To date is before its From date, and otherwise passes the two texts on as from_date
 * and to_date.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderStatusDateSelectionActivity extends Activity{

	Activity activity;
	String TAG = OrderStatusDateSelectionActivity.class.getSimpleName();
	
	private ViewGroup mScannerViewGroup, mProgressView;

	SessionManager manager;
	Calendar c;
	String serial = "", tag="", toDate="", fromDate="", mMonth="", mDay = "";
	TextView fromEdt, toEdt;
	Button fromBtn, toBtn, continueBtn;
	int year, month, day, dayy, monthh, yearr;
	DatePickerDialog dpg, dpgg;
	List<TagNumber> cooler_list = new ArrayList<TagNumber>();

	public OrderStatusDateSelectionActivity(){
		// Keeps a reference to this activity for the Toast inside the Continue listener.
		activity = this;
	}

	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_status_date);

		manager = new SessionManager(getApplicationContext());
		initializeView();
		setTitle("Order Status Date");
	}

	void initializeView() {

		mScannerViewGroup = (ViewGroup) findViewById(R.id.scanner);
		mProgressView = (ViewGroup) findViewById(R.id.cooler_history_ll_progress);

		fromBtn = (Button) findViewById(R.id.cooler_history_from_btn);
		toBtn = (Button) findViewById(R.id.cooler_history_to_btn);
		fromEdt = (TextView) findViewById(R.id.txt_from_date_o);
		toEdt = (TextView) findViewById(R.id.txt_to_date_o);
		continueBtn = (Button) findViewById(R.id.btn_continue);

		// Disabled so the dates can only come from the pickers.
		fromEdt.setEnabled(false);
		toEdt.setEnabled(false);
        
		fromBtn.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(View v) {

				// The picker opens on today's date each time, not on the date already chosen.
				c = Calendar.getInstance();
				int day = c.get(Calendar.DAY_OF_MONTH);
				int month = c.get(Calendar.MONTH);
				int year = c.get(Calendar.YEAR);

				// date picker dialog
				dpg = new DatePickerDialog(OrderStatusDateSelectionActivity.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {

								fromEdt.setError(null);
								
								// monthOfYear is zero-based, so values 0 to 8 (January to
								// September) need a leading zero after adding one; for example 2
								// with day 5 gives -03-05.
								if (monthOfYear < 9){
									mMonth = "0" + String.valueOf(monthOfYear + 1);
								} else{
									mMonth = String.valueOf(monthOfYear + 1);
								}
								if (dayOfMonth < 10){
									mDay = "0" + String.valueOf(dayOfMonth);
								} else{
									mDay = String.valueOf(dayOfMonth);
								}
								fromEdt.setText(year + "-"
										+ mMonth + "-" + mDay);
								
								// Marks the To field if it is still blank, so the user sees that
								// both dates are needed.
								if (toEdt.getText().length() == 0){
								   toEdt.setError("required");
								} else{
									toEdt.setError(null);
								}
							
							}
						}, year, month, day);
				// Dates after today cannot be picked.
				dpg.getDatePicker().setMaxDate(System.currentTimeMillis()); 
				dpg.show();
			}
		});
		toBtn.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(View v) {

				c = Calendar.getInstance();
				// The To picker stores today's date in fields rather than locals, but like the
				// From picker it opens on today.
				dayy = c.get(Calendar.DAY_OF_MONTH);
				monthh = c.get(Calendar.MONTH);
				yearr = c.get(Calendar.YEAR);

				// date picker dialog
				dpgg = new DatePickerDialog(OrderStatusDateSelectionActivity.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {

								toEdt.setError(null);
								// mMonth and mDay are shared with the From picker; each listener
								// overwrites them right before using them.
								if (monthOfYear < 9){
									mMonth = "0" + String.valueOf(monthOfYear + 1);
								} else{
									mMonth = String.valueOf(monthOfYear + 1);
								}
								if (dayOfMonth < 10){
									mDay = "0" + String.valueOf(dayOfMonth);
								} else{
									mDay = String.valueOf(dayOfMonth);
								}
								toEdt.setText(year + "-"
										+ mMonth + "-"
										+ mDay);
								
								if (fromEdt.getText().length() == 0){
							           fromEdt.setError("required");
									} else{
										fromEdt.setError(null);
									}
							}
						}, yearr, monthh, dayy);
				dpgg.getDatePicker().setMaxDate(System.currentTimeMillis()); 
				dpgg.show();
			}
		});
		//   default current date
		c = Calendar.getInstance();

		day = c.get(Calendar.DAY_OF_MONTH);
		month = c.get(Calendar.MONTH);
		year = c.get(Calendar.YEAR);

		// The defaults are not zero-padded: month index 2 with day 5 gives year-3-5. The lenient
		// yyyy-MM-dd parse on Continue still accepts this, and this text is what gets sent if the
		// user picks nothing.
		fromEdt.setText(year + "-" + (month + 1) + "-" + day);
		toEdt.setText(year + "-" + (month + 1) + "-" + day);
        
		
		continueBtn.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Date fromDate = null, toDate = null;
				// Locale.US makes the parsing independent of the device locale.
				DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			    
				try {
					fromDate = (Date)dateFormat.parse(fromEdt.getText().toString());
					toDate = (Date)dateFormat.parse(toEdt.getText().toString());
				} catch (Exception ex) {
					// A parse failure is only logged, and that date stays null.
					ex.printStackTrace();
				}

				// Equal dates pass; only a To date strictly before the From date is rejected, with
				// a toast and nothing else.
				if(toDate.before(fromDate))
				{
					Toast.makeText(activity, "The 'To' date cannot be a date before the 'From' date", Toast.LENGTH_SHORT).show();
					
				} 
				else {
					// The texts are sent, not the parsed dates, and this screen stays open
					// underneath the status screen.
					Intent intent = new Intent(OrderStatusDateSelectionActivity.this,
							OrderStatusActivity.class);
					intent.putExtra("from_date",
							fromEdt.getText().toString());
					intent.putExtra("to_date",
							toEdt.getText().toString());		
					startActivity(intent);
				}
				
			}
		});	
	}
}
