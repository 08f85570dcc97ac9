/*
 * Lets the user pick a call exception reason from a spinner filled from the database and returns
 * the chosen reason's text to the caller. Save returns RESULT_OK with the text under ARG_REASON
 * only when Validation.valueSelected accepts the spinner, and cancel returns RESULT_CANCELED.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CallExceptionReasons;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class ReasonActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public static final String ARG_REASON = "reason";
    private Spinner mReasons;
    private List<CallExceptionReasons> mReasonCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason);
        getActionBar().hide();
        findViewById(R.id.reason_btn_cancel).setOnClickListener(this);
        findViewById(R.id.reason_btn_save).setOnClickListener(this);
        mReasons = (Spinner) findViewById(R.id.reason_spn_reasons);

        mReasonCodes = AbiApplication.db.callExceptionReasonsDAO().getAll();
        // A placeholder is inserted at index 0 of the list the DAO returned, so that list must
        // accept additions, and the spinner opens on the placeholder.
        mReasonCodes.add(0, new CallExceptionReasons("Please select..."));
        mReasons.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mReasonCodes));
        mReasons.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reason_btn_cancel:
                // Cancel closes the screen without an intent, so the caller gets no reason extra.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.reason_btn_save:
                Utils.hideSoftKeyboard(mReasons);
                if (Validation.valueSelected(mReasons)) {
                    Intent intent = new Intent();
                    // The result is the selected item's toString text, not an id, so the caller
                    // only receives what the spinner displays.
                    intent.putExtra(ARG_REASON, mReasons.getSelectedItem().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
