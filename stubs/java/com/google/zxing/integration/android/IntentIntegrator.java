/*
 * Stand-in for com.google.zxing.integration.android.IntentIntegrator (ZXing android-integration), whose served jar
 * keeps findTargetAppPackage and showDownloadDialog private. Only the members the app calls; the logic follows
 * fragments/CrmExtraInfoFragment.findTargetAppPackage/showDownloadDialog.
 */
package com.google.zxing.integration.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class IntentIntegrator {
    /** The barcode scanner app, which answers com.google.zxing.client.android.SCAN. */
    public static final List<String> TARGET_ALL_KNOWN = Collections.singletonList("com.google.zxing.client.android");

    private final Activity activity;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    /** Returns the first known scanner package that can handle the intent, or null. */
    public String findTargetAppPackage(Intent intent) {
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> availableApps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (availableApps != null) {
            for (String targetApp : TARGET_ALL_KNOWN) {
                for (ResolveInfo availableApp : availableApps) {
                    if (targetApp.equals(availableApp.activityInfo.packageName)) {
                        return targetApp;
                    }
                }
            }
        }
        return null;
    }

    public AlertDialog showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Download");
        builder.setMessage("Do you want to download Barcode Scanner?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + TARGET_ALL_KNOWN.get(0));
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // no app can open the store link
                }
            }
        });
        builder.setNegativeButton("NO", null);
        builder.setCancelable(true);
        return builder.show();
    }

    /** Returns the scanned text of a successful scan, else null. */
    public static String parseActivityResult(int requestCode, int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra("SCAN_RESULT") : null;
    }
}
