/*
 * Opens the device camera, shows a live preview and runs every preview frame through a ZBar
 * ImageScanner to read a barcode tag. When a frame decodes, the frame callback stops the preview,
 * shows the text and stores it in Globals.TAG_NUMBER. The scan button restarts the preview and the
 * focus loop only after such a result. The done button returns Globals.TAG_NUMBER to the caller
 * under the "tag" extra. The previewing flag is shared by the frame callback, the focus loop and
 * releaseCamera, and it decides whether the next autofocus runs.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.Globals;

public class CameraActivity extends Activity {


    /**
     * Null when Camera.open failed, and again after releaseCamera in onDestroy.
     */
    private Camera mCamera;
    private CameraPreviewActivity mPreview;
    private Handler autoFocusHandler;
    ImageScanner mScanner;
    TextView scanText;
    Button mScan, mSubmit;
    /**
     * Set once a frame has decoded. The scan button ignores clicks until it is true, so a restart
     * cannot be stacked on a running preview.
     */
    private boolean barcodeScanned = false;
    /**
     * Starts true because the preview begins as soon as the view is attached. Clearing it stops
     * the one-second focus loop at its next tick.
     */
    private boolean previewing = true;
    public static final String ARG_TAG_Number = "tag";

    static {
        // Runs once when the class is initialised, so the native library is loaded before onCreate
        // builds the scanner.
        System.loadLibrary("iconv");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        autoFocusHandler = new Handler();
        // May return null if the camera cannot be opened; that null is passed straight on to the
        // preview view.
        mCamera = getCameraInstance();

        /* Instance barcode scanner */
        mScanner = new ImageScanner();
        // Symbol type 0 applies the setting to every symbology. Density 3 makes ZBar scan every
        // third pixel row and column, trading some accuracy for speed.
        mScanner.setConfig(0, Config.X_DENSITY, 3);
        mScanner.setConfig(0, Config.Y_DENSITY, 3);

        // previewCb and autoFocusCB are field initialisers, so they are already set when onCreate
        // hands them to the preview view.
        mPreview = new CameraPreviewActivity(this, mCamera, previewCb, autoFocusCB);
        FrameLayout preview = (FrameLayout)findViewById(R.id.cameraPreview);
        preview.addView(mPreview);

        scanText = (TextView)findViewById(R.id.scanText);

        mSubmit = (Button)findViewById(R.id.camera_btn_done);

        mSubmit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent result = new Intent();
                        // Sends whatever Globals.TAG_NUMBER holds, which may be a value stored
                        // before this screen opened if nothing was scanned here.
                        result.putExtra(ARG_TAG_Number, Globals.TAG_NUMBER);
                        setResult(Activity.RESULT_OK, result);
                        finish();
                    }
                }
        );

        mScan = (Button)findViewById(R.id.camera_btn_scan);

        mScan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (barcodeScanned) {
                    barcodeScanned = false;
                    scanText.setText("Scanning...");
                    // previewCb cleared the callback when it stopped on a hit, so it must be
                    // registered again before the preview restarts.
                    mCamera.setPreviewCallback(previewCb);
                    mCamera.startPreview();
                    previewing = true;
                    // A single autofocus call is enough, because each completion schedules the
                    // next one through autoFocusCB.
                    mCamera.autoFocus(autoFocusCB);
                }
            }
        });
    }

    /**
     * Only calls super, so the camera stays open while paused and is released only in onDestroy.
     */
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destroy mCamera is null. Any later callback that uses it relies on previewing
        // being false.
        releaseCamera();
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    public static Camera getCameraInstance(){
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        }
        catch (Exception e){
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Cleared first so that a doAutoFocus already posted to the handler finds previewing
            // false and does not touch the released camera.
            previewing = false;
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            // The loop ends on its own once a scan or releaseCamera sets previewing to false.
            if (previewing)
                mCamera.autoFocus(autoFocusCB);
        }
    };

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();

            // Wraps the raw frame bytes as a greyscale Y800 image of the current preview size, and
            // ZBar reads it as luminance.
            Image barcode = new Image(size.width, size.height, "Y800");
            barcode.setData(data);

            int result = mScanner.scanImage(barcode);

            // scanImage returns the number of symbols found. Zero means the frame is dropped and
            // the next frame is tried.
            if (result != 0) {
                previewing = false;
                // Unhooks this callback so that no further frames are scanned after a hit, until
                // the scan button registers it again.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();

                SymbolSet syms = mScanner.getResults();
                // If several symbols decode in one frame, each overwrites the last, so the label
                // and Globals end up with the final one.
                for (Symbol sym : syms) {
                    scanText.setText("TAG NUMBER: " + sym.getData());
                    Globals.TAG_NUMBER = sym.getData();
                    barcodeScanned = true;
                }
            }
        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // Each focus attempt, successful or not, schedules the next one 1000 ms later, which
            // gives the effect of continuous focus.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };
}
