/*
 * Screen for an optional cooler verification comment. Start saves the text to Globals.COMMENT and
 * opens CoolerVerificationAdherenceActivity. Cancel and the back key both open CrmNewActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.Globals;

public class CommentsActivity extends Activity implements View.OnClickListener {
    Button start, back;
    TextView heading;

    EditText comment;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comments_btn_start:
                // May be an empty string, because the field is optional and nothing checks it.
                Globals.COMMENT = comment.getText().toString();
                startActivity(new Intent(getApplication(), CoolerVerificationAdherenceActivity.class));
                break;
            case R.id.comments_btn_cancel:
                startActivity(new Intent(getApplication(), CrmNewActivity.class));
                break;
            default:
                break;
        }

    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        // preparing the view
        start = (Button) findViewById(R.id.comments_btn_start);
        start.setOnClickListener(this);
        back = (Button) findViewById(R.id.comments_btn_cancel);
        back.setOnClickListener(this);
        comment = (EditText) findViewById(R.id.comments_et_comment);
        // Hint and heading are set in code, so they replace whatever the shared layout defines.
        comment.setHint("Comments (optional)");
        heading = (TextView) findViewById(R.id.comments_tv_heading);
        heading.setText("Please Enter Cooler Verification Comments");

    }

    @Override
    public void onBackPressed() {
        // Back does not call super or finish, so this activity stays on the stack beneath the new
        // CrmNewActivity.
        startActivity(new Intent(getApplication(), CrmNewActivity.class));
    }
}
