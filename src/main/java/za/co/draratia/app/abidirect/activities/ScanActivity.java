/*
 * Full-screen barcode scanner that returns the decoded text to its caller. setup places a ZXing
 * scanner view with a widened framing rectangle into the layout and wires a flash toggle. onResume
 * registers the result handler and starts the camera once camera permission is held, and onPause
 * stops it. handleResult finishes with RESULT_OK and the text under the result extra, or with
 * RESULT_CANCELED when the text is empty.
 */
package za.co.draratia.app.abidirect.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.Result;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import za.co.draratia.app.abidirect.R;

public class ScanActivity extends Activity implements ZXingScannerView.ResultHandler {

    static String TAG = "ScanActivity";
    /**
     * Shared Gson instance, used only to log the framing rectangle's bottom edge.
     */
    static Gson gson = new Gson();
    private ZXingScannerView mScannerView;
    /**
     * Flash state as last requested; it starts off in setup and flips with each press.
     */
    boolean flash;
    ImageButton imageButton;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_scan);

        setup();
    }

    void setup() {
        // Anonymous subclass so the scanner draws CustomViewFinderView instead of the library's
        // default finder.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };

        ViewGroup contentFrame = findViewById(R.id.content_frame);
        mScannerView.setShouldScaleToFill(true);
        mScannerView.setAutoFocus(true);
        contentFrame.addView(mScannerView);
        flash = false;

        imageButton = findViewById(R.id.flash);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flash = !flash;
                mScannerView.setFlash(flash);
                // The icon shows what the next press will do: flashon while the light is off,
                // flashoff while it is on.
                if(!flash)
                    imageButton.setImageResource(R.drawable.flashon);
                else
                    imageButton.setImageResource(R.drawable.flashoff);

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 101 matches the request code used in onResume. An empty grant array, which Android
            // delivers when the request is interrupted, is treated as a denial and closes the
            // scanner with RESULT_CANCELED.
            case 101:
                // When granted, the camera starts in onResume, which follows this callback.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Camera Permissions not granted...", Toast.LENGTH_LONG).show();
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        Intent intent = getIntent();
        // The text is added to the activity's own launching intent, which is returned as result
        // data only on the success branch.
        intent.putExtra("result", rawResult.getText());

        if(rawResult.getText().length() < 1) {
            Log.i(TAG, "No results returned...");
            setResult(RESULT_CANCELED);
        } else {
            Log.i(TAG, rawResult.getText()); // Prints scan results
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before the permission check, so it is already in place when
        // the camera starts after the permission is granted.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
            return;
        }
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, getIntent());
    }

    private static class CustomViewFinderView extends ViewFinderView {

        public CustomViewFinderView(Context context) {
            super(context);
        }

        @Override
        public synchronized void updateFramingRect() {
            super.updateFramingRect();
            // Widens the rectangle by 200 px on each side and trims 50 px from the top and bottom,
            // so left 300, top 400, right 700, bottom 800 become 100, 450, 900, 750.
            super.getFramingRect().set(
                    super.getFramingRect().left - 200,
                    super.getFramingRect().top + 50,
                    super.getFramingRect().right + 200,
                    super.getFramingRect().bottom - 50
            );
            Log.i(TAG, gson.toJson(super.getFramingRect().bottom));
        }
    }
}
