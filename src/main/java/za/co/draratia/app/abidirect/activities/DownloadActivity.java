/*
 * Downloads an application update package (an APK file) and hands it to the system installer,
 * driven by one button. onCreate asks for the package install and delete permissions and, on P and
 * above, opens the unknown-sources settings screen. UIUpdater then either takes a fresh URL from
 * the launching intent or restores the last download's state from SessionManager. onClick branches
 * on the update flag: when false it calls downloadFile, which enqueues a DownloadManager request
 * and also runs DownloadFileFromURL to stream the same URL into the SFAAPK folder, saving percent
 * progress to SessionManager. When true it launches installation and then an uninstall request;
 * onPostExecute sets the flag only once stored progress equals PERCENT.
 */
package za.co.draratia.app.abidirect.activities;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class DownloadActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = DownloadActivity.class.getSimpleName();

    /**
     * Local path of the downloaded APK, set by UIUpdater's resume path or by onPostExecute, and
     * read by installAPK, pickOS and both uninstall requests.
     */
    String file_url;
    private ImageView status_image;
    private ProgressBar progressBar;
    private TextView txtCount;
    private TextView txtAppVersion;
    private TextView txtNewAppVersion;
    private PackageManager packageManager;
    /**
     * Chooses the button's action: true installs the file at file_url, false downloads
     * mUpdateAppUrl; every failed check or failed download resets it to false.
     */
    private boolean update = false;

    private DownloadManager downloadManager;
    /**
     * Id returned by DownloadManager.enqueue for the system-side copy of the download.
     */
    private long downloadId;

    /**
     * Remote URL the button downloads; its last path segment also names the file written under
     * SFAAPK.
     */
    String mUpdateAppUrl = "";
    String newUpdateUrl = "";
    /**
     * Comma-separated text: the first part is shown as the version line, and the second part, from
     * its first colon on, is appended to status texts, so "Version 2,New: 3.1" shows "Version 2"
     * and appends ": 3.1".
     */
    String mMessage;
    String mErrorMessage;

    private String[]  mMessageSplit;

    public static final int REQUEST_INSTALL = 12345;
    private SessionManager manager;
    Button btn;

    /**
     * Full scale of the progress bar; a stored progress equal to it is what marks a download as
     * complete.
     */
    public static final int PERCENT = 100;
    /**
     * Request code for the unknown-sources settings screen opened in onCreate and checked in
     * onActivityResult.
     */
    private static final int requestCodeqInstallPackage = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // On P and above, any result other than RESULT_OK for that settings request only produces
        // a warning toast; nothing is retried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (requestCode != requestCodeqInstallPackage || resultCode != Activity.RESULT_OK) {
                Toast.makeText(this, "Auto update feature will not work", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both permissions are requested together when either one is missing.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.REQUEST_DELETE_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.REQUEST_DELETE_PACKAGES},
                    101);
        }

        packageManager = this.getPackageManager();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // canRequestPackageInstalls exists only from O onward; the package: URI opens the
            // settings page for this app specifically.
            if (!packageManager.canRequestPackageInstalls()) {
                startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName()))), requestCodeqInstallPackage);
            }
        }

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_download);

        manager = new SessionManager(getApplicationContext());
        btn = findViewById(R.id.btn);
        btn.setOnClickListener(this);
        txtCount = findViewById(R.id.txtCount);
        progressBar = findViewById(R.id.progressBar);
        txtAppVersion = findViewById(R.id.txtAppVersion);
        txtNewAppVersion = findViewById(R.id.txtNewAppVersion);
        status_image = findViewById(R.id.status_image);
        txtNewAppVersion.setTextColor(getResources().getColor(R.color.light_gray));
        txtAppVersion.setTextColor(getResources().getColor(R.color.red));

        // An empty "url" extra selects UIUpdater's resume path instead of a fresh update.
        Bundle extras = getIntent().getExtras();
        newUpdateUrl = extras.getString("url");
        UIUpdater();
    }
    /**
     * Sets up the screen for one of two paths. With a new URL, it stores URL and messages in
     * SessionManager and waits for a download click. Otherwise it restores the saved state and
     * picks one of three outcomes: progress under PERCENT offers a retry, a missing file offers a
     * retry, and a present, complete file offers installation.
     */
    private void UIUpdater() {

        if (!newUpdateUrl.isEmpty()) {
            mUpdateAppUrl = newUpdateUrl;
            mMessage = getIntent().getStringExtra("message");
            mErrorMessage = getIntent().getStringExtra("mErrorMessage");
            this.mMessageSplit = mMessage.split(",");

            txtAppVersion.setText(mMessageSplit[0]);
            txtNewAppVersion.setText(getResources().getString(R.string.download_apk_message));
            btn.setBackground(getResources().getDrawable(R.drawable.rounded_button));

            // Persisting these lets a later launch with an empty URL resume through the else
            // branch below.
            manager.setUpdateData(mUpdateAppUrl, mErrorMessage, mMessage);

        }
        else {
            //Continue with old app
            update = true;

            // update starts true here and each failed check below turns it back to false before
            // returning.
            file_url = manager.getUpdateUrl();
            mMessage = manager.getUpdateUrlMessage();
            mErrorMessage = manager.getUpdateUrlErrorMessage();
            this.mMessageSplit = mMessage.split(",");

            // Progress short of PERCENT means the last stream stopped early, so the saved online
            // URL is downloaded again.
            if (manager.getUpdateProgress() != PERCENT) {
                update = false;
                mUpdateAppUrl = manager.getUpdateOnlineUrl();

                btn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                btn.setText(getResources().getString(R.string.download_again));
                btn.setTextColor(getResources().getColor(R.color.solidWhite));
                btn.setEnabled(true);
                txtNewAppVersion.setText(getResources().getString(R.string.download_failed));
                txtNewAppVersion.setTextColor(getResources().getColor(R.color.red));
                status_image.setVisibility(View.GONE);
                return;
            }

            // Progress was complete but the APK has since been removed from storage.
            if (!new File(file_url).exists()) {
                update = false;
                mUpdateAppUrl = manager.getUpdateOnlineUrl();
                txtAppVersion.setText(mMessageSplit[0]);
                txtNewAppVersion.setTextColor(getResources().getColor(R.color.red));
                txtAppVersion.setVisibility(View.GONE);
                status_image.setVisibility(View.GONE);
                txtCount.setText("0 %");
                progressBar.setProgress(0);
                btn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                btn.setText(getResources().getString(R.string.download_again));
                btn.setTextColor(getResources().getColor(R.color.solidWhite));
                return;
            }

            btn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
            // Above SDK 26 the label is "continue" because onClick then shows android10Dialog
            // before uninstalling.
            if (Build.VERSION.SDK_INT > 26) {
                btn.setText(getResources().getString(R.string.continue_));
            } else {
                btn.setText(getResources().getString(R.string.update_now_btn));
            }
            txtNewAppVersion.setVisibility(View.GONE);
            // For message "Version 2,New: 3.1" this yields the success string followed by ": 3.1".
            txtAppVersion.setText(getResources().getString(R.string.successfully_downloaded) +  (mMessageSplit.length > 1 ? mMessageSplit[1].substring(mMessageSplit[1].indexOf(":")) : ""));
            txtAppVersion.setVisibility(View.VISIBLE);
            progressBar.setProgress(PERCENT);
            status_image.setVisibility(View.VISIBLE);
            txtCount.setText("100 %");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the single download/install button is handled.
        switch (v.getId()) {
            case R.id.btn:
                try {

                    if (update) {
                        // The file is checked again at click time because it may have been deleted
                        // after UIUpdater ran.
                        if (!new File(file_url).exists()) {
                            update = false;
                            mUpdateAppUrl = manager.getUpdateOnlineUrl();
                            txtAppVersion.setText(mMessageSplit[0]);
                            txtNewAppVersion.setText(getResources().getString(R.string.download_file_missing) +  (mMessageSplit.length > 1 ? mMessageSplit[1].substring(mMessageSplit[1].indexOf(":")) : ""));
                            txtAppVersion.setVisibility(View.GONE);
                            txtNewAppVersion.setVisibility(View.VISIBLE);
                            txtNewAppVersion.setTextColor(getResources().getColor(R.color.red));
                            txtAppVersion.setTextColor(getResources().getColor(R.color.red));
                            status_image.setVisibility(View.GONE);
                            txtCount.setText("0 %");
                            progressBar.setProgress(0);
                            btn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                            btn.setText(getResources().getString(R.string.download_again));
                            btn.setTextColor(getResources().getColor(R.color.solidWhite));
                        }
                        else {
                            // Starts the install first; one second later the package named inside
                            // the downloaded archive is uninstalled, after a confirmation dialog
                            // above SDK 26 or directly otherwise.
                            pickOS();

                            btn.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if(Build.VERSION.SDK_INT > 26) {
                                            android10Dialog();
                                        } else {
                                            // getPackageArchiveInfo reads the package name from
                                            // the APK file, so the uninstall targets the installed
                                            // app with that same name; a missing or unreadable
                                            // archive leads to the catch and a toast.
                                            startActivity(new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", getPackageManager().getPackageArchiveInfo(file_url, 0).packageName,null)));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.download_failed), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }, 1000);
                        }
                    } else {
                        // The SFAAPK directory must exist before DownloadFileFromURL opens an
                        // output stream inside it.
                        File mFile = new File(Environment.getExternalStorageDirectory(), "SFAAPK");
                        if (!mFile.exists()) {
                            mFile.mkdirs();
                        }
                        // Grey button and red text mark the downloading state until onPostExecute
                        // or a failure path restores them.
                        btn.setBackground(getResources().getDrawable(R.drawable.rounded_button_grey));
                        btn.setText(getResources().getString(R.string.title_downloading) + "...");
                        txtNewAppVersion.setText("");
                        btn.setTextColor(getResources().getColor(R.color.red));

                        Log.e(TAG, "Hello " + mUpdateAppUrl);
                        downloadFile(getApplicationContext(), mUpdateAppUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "DownloadActivity : " + e.getMessage());
                    Log.e(TAG, "DownloadActivitys : " + Build.VERSION.SDK_INT);
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.download_failed), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Opens the APK with the package-archive MIME type. NEW_TASK is required because it starts
     * from the application context, and the read grant lets the installer open the content URI. A
     * missing file only shows a toast.
     */
    void installAPK() {
        String sourceApkFilePath = file_url;
        File apkFile = new File(sourceApkFilePath);
        if (apkFile.exists()) {
            Intent promptInstall = new Intent(Intent.ACTION_VIEW);
            promptInstall.setDataAndType(uriFromFile(getApplicationContext(), new File(sourceApkFilePath)), "application/vnd.android.package-archive");

            promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                getApplicationContext().startActivity(promptInstall);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Log.e("TAG", "Error in opening the file!");
            }

        } else {
            Toast.makeText(getApplicationContext(), "installing", Toast.LENGTH_LONG).show();
        }
    }

    Uri uriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, "za.co.draratia.app.abidirect.horizon.p1.provider", file);
        }
        return Uri.fromFile(file);
    }

    private void pickOS() {
        if (Build.VERSION.SDK_INT > 26) {
            installAPK();
            File apkFile = new File(file_url);
            Uri apkuri;
            apkuri = FileProvider.getUriForFile(getApplicationContext(), "za.co.draratia.app.abidirect.horizon.p1.fileprovider", apkFile);

            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(apkuri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            intent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, getApplicationInfo().packageName);

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(Uri.fromFile(new File(file_url)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Shows a dialog that cannot be dismissed and has only a positive button; it names the SFAAPK
     * folder and, on confirmation, asks the system to uninstall the package named inside the
     * downloaded archive.
     */
    private void android10Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.update_available));
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.install_folder) + "SFAAPK', " + getResources().getString(R.string.continue_to_uninstall));
        builder.setPositiveButton(getString(R.string.continue_), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", getApplicationContext().getPackageManager().getPackageArchiveInfo(file_url, 0).packageName,null));
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Builds a DownloadManager request with a visible notification. When neither wifi nor mobile
     * data is available it resets the screen to the retry state and shows an error dialog.
     * Otherwise it enqueues the request and starts DownloadFileFromURL on the same URL, which is
     * the stream that writes the file later installed.
     */
    public void downloadFile(final Context ctx, String url) {

        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.allowScanningByMediaScanner();
        request.setTitle(ctx.getResources().getString(R.string.download_apk));
        request.setDescription(ctx.getResources().getString(R.string.title_downloading));
        request.setVisibleInDownloadsUi(true);
        downloadManager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);

        if (!Utils.checkWifi(getApplicationContext())
                && !Utils.checkMobileNetwork(getApplicationContext())) {
            update = false;
            btn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
            btn.setText(getResources().getString(R.string.download_again));
            btn.setTextColor(getResources().getColor(R.color.solidWhite));
            btn.setEnabled(true);
            // Shows the second message part, if any, above the failure text.
            txtNewAppVersion.setText((mMessageSplit.length > 1 ? mMessageSplit[1] : "") + "\n\n\n" + getResources().getString(R.string.download_failed));
            txtNewAppVersion.setTextColor(getResources().getColor(R.color.red));
            txtAppVersion.setVisibility(View.GONE);
            txtCount.setText("0 %");
            progressBar.setProgress(0);
            DialogHelper.openInformation(this, getResources().getString(R.string.dialog_msg_network_connection_error),
                    getResources().getString(R.string.dialog_msg_no_network_connection_download_failed));

        } else {
            downloadId = downloadManager.enqueue(request);
            new DownloadFileFromURL().execute(url);
        }
    }


    /**
     * Streams the URL on a background thread into SFAAPK/<last path segment of mUpdateAppUrl>.
     * After each chunk it publishes the percentage and saves it to SessionManager, and
     * onPostExecute reads that saved value to decide success.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        String image_description = null;

        @Override
        protected void onProgressUpdate(final Integer... values) {
            super.onProgressUpdate(values);

            // onProgressUpdate already runs on the main thread, so the views are updated again
            // through runOnUiThread only as a repeat of the same values.
            progressBar.setProgress(values[0]);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtCount.setText(String.valueOf(values[0]) + " %");
                    progressBar.setProgress(values[0]);
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {

            File fileDirectory = new File(Environment.getExternalStorageDirectory(), "SFAAPK");
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);

                this.image_description = Uri.parse(mUpdateAppUrl).getLastPathSegment();

                URLConnection connection = url.openConnection();
                // getContentLength returns -1 when the server sends no length, which the loop
                // below guards against.
                connection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int fileLength = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                output = new FileOutputStream(fileDirectory + "/" + this.image_description);

                // Data is copied in 1 KiB chunks; the input side buffers 8 KiB.
                byte data[] = new byte[1024];

                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Without a known length no percentage can be computed, and division by zero
                    // is avoided. total is a long so PERCENT * total cannot overflow: 2,500,000 of
                    // 5,000,000 bytes gives 250,000,000 / 5,000,000 = 50.
                    if (fileLength > 0) {
                        publishProgress((int) (PERCENT * total / fileLength));
                        manager.setUpdateProgress((int) (PERCENT * total / fileLength));
                    }
                    output.write(data, 0, count);

                }
                output.flush();
                output.close();
                input.close();
                // With an unknown length, progress jumps straight to PERCENT once the stream ends,
                // so onPostExecute treats it as complete.
                if (fileLength <= 0) {
                    publishProgress(PERCENT);
                    manager.setUpdateProgress(PERCENT);
                }

            } catch (Exception e) {
                e.printStackTrace();

                // On any failure the button returns to download mode and the partial file is
                // deleted, so a half-written APK is never offered for install.
                update = false;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                        btn.setText(getResources().getString(R.string.download_again));
                        btn.setTextColor(getResources().getColor(R.color.solidWhite));
                        btn.setEnabled(true);
                        txtNewAppVersion.setText(getResources().getString(R.string.download_failed));
                        txtNewAppVersion.setTextColor(getResources().getColor(R.color.red));
                        txtAppVersion.setVisibility(View.GONE);
                        File mFile = new File(fileDirectory + "/" + image_description);
                        if (mFile.exists()) { mFile.delete(); }
                    }
                });
            } finally {
                // Closes both streams on every path; on success they were already closed above.
                Utils.closeQuietly(output);
                Utils.closeQuietly(input);
            }
            // The path is returned even after a failure; onPostExecute relies on the saved
            // progress, not on this value, to decide whether to accept it.
            return fileDirectory + "/" + this.image_description;
        }


        @Override
        protected void onPostExecute(String file_url) {
            // Only a saved progress of exactly PERCENT switches the screen to install mode.
            if (manager.getUpdateProgress() == PERCENT) {
                DownloadActivity.this.file_url = file_url;

                btn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                if (Build.VERSION.SDK_INT > 26) {
                    btn.setText(getResources().getString(R.string.continue_));
                } else {
                    btn.setText(getResources().getString(R.string.update_now_btn));
                }
                txtNewAppVersion.setVisibility(View.GONE);
                txtAppVersion.setText(getResources().getString( R.string.successfully_downloaded));
                btn.setTextColor(getResources().getColor(R.color.solidWhite));
                status_image.setVisibility(View.VISIBLE);
                txtAppVersion.setVisibility(View.VISIBLE);
                btn.setEnabled(true);
                update = true;

                // Saves the local path with the messages and online URL so UIUpdater's resume path
                // can find the file on a later launch.
                manager.setUpdateUrl(DownloadActivity.this.file_url, mErrorMessage, mMessage, mUpdateAppUrl);
            }
        }


    }
}
