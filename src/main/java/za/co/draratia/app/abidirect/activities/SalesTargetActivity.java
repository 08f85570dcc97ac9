/*
 * Shows the user's sales target, the total quantity across every stored order item, and the gap
 * between them. With no positive target it shows a dialog whose OK button opens MainActivity
 * instead.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.OrderItem;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class SalesTargetActivity extends Activity {
    TextView mTarget, mSold, mDifference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_target);
        mTarget = findViewById(R.id.sales_target_tv_target);
        mSold = findViewById(R.id.sales_target_tv_sold);
        mDifference = findViewById(R.id.sales_target_tv_difference);

        SessionManager mSm = new SessionManager(this);
        // A target of zero or below counts as unset and goes to the dialog branch, leaving the
        // three text views as the layout defines them.
        int target = mSm.getSessionInfo().getSalesTarget();
        if (target > 0) {
            mTarget.setText(String.valueOf(target));
            // Sold is the plain sum of getQuantity over every row the order item DAO returns, with
            // no filtering here, and the query runs on the main thread inside onCreate.
            List<OrderItem> orderItems = AbiApplication.db.orderItemDAO().getAll();
            int sold = 0;
            for (int i = 0; i < orderItems.size(); i++) {
                sold += orderItems.get(i).getQuantity();
            }
            int difference = target - sold;
            mSold.setText(String.valueOf(sold));
            mDifference.setText(String.valueOf(difference));
            // Difference reaches target only when sold is zero or less, so red shows only then:
            // target 100 and sold 0 give 100, which is red; sold 30 gives 70, which is green.
            if (difference >= target) {
                mDifference.setTextColor(0xFFFF0000);
            }
            else {
                mDifference.setTextColor(0xFF00FF00);
            }
        }
        else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("No sales target set for user");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(SalesTargetActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            builder.show();
        }
    }
}
