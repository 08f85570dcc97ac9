/*
 * Collects a contact name and a comment before a checklist starts. Start stores both in Globals
 * and opens either the LOS checklist or the standard checklist, passing on every extra this
 * activity received. Cancel returns to CrmNewActivity. If view setup throws a
 * NullPointerException, the outlet session is ended and the user is sent back to login.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.los_fragments.LOSChecklistActivity;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class ChecklistContactActivity extends Activity implements View.OnClickListener {
    Button start, back;
    EditText contact, comment;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forms_details_btn_start:
                // Both values go into shared static fields rather than into the intent extras.
                Globals.COMMENT = comment.getText().toString();
                Globals.FORM_CONTACT_DETAIL = contact.getText().toString();
                // An LOS checklist's "id" extra is handed on to LOSChecklistActivity.
                startActivity(new Intent(getApplication(), getIntent().hasExtra("id")
                        ? LOSChecklistActivity.class : ChecklistActivity.class).putExtras(getIntent()));
                // putExtras(getIntent()) copies every extra of the incoming intent, not only "id",
                // onto the new one.
                break;
            case R.id.forms_details_btn_cancel:
                // This activity is not finished here, so it stays on the back stack under
                // CrmNewActivity.
                startActivity(new Intent(getApplication(), CrmNewActivity.class));
                break;
            default:
                break;
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms_details);

        // A layout without one of these ids makes findViewById return null, and the following
        // setOnClickListener then throws into the catch below.
        try {
            // preparing the view
            start = (Button) findViewById(R.id.forms_details_btn_start);
            start.setOnClickListener(this);
            back = (Button) findViewById(R.id.forms_details_btn_cancel);
            back.setOnClickListener(this);
            contact = (EditText) findViewById(R.id.forms_details_et_name);
            comment = (EditText) findViewById(R.id.forms_details_et_comment);

            // Keeps the soft keyboard closed when the screen opens, even though it has text
            // fields.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (NullPointerException ex)
        {
            ex.printStackTrace();
            Log.d("ChecklistContact", "Crash Nullpointer test");
            // Recovery ends the current outlet visit, opens login and closes this screen instead
            // of leaving a half-built form.
            SessionManager manager = new SessionManager(this);
            manager.exitOutlet();

            Intent serviceIntent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(serviceIntent);
            finish();
        }
    }
}
