/*
 * Asks at run time for permission to read and write external storage, using request code 1, whose
 * answer arrives in the activity's onRequestPermissionsResult.
 */
package com.garrofen.zcyg.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Runtime permission requests.
 */
public class PerssionUtils {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks for reading and writing the external storage unless both are already granted.
     */
    public static void verifyStoragePermissions(Activity activity) {
        for (String permission : PERMISSIONS_STORAGE) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The first missing permission triggers one request for both, and then the loop
                // stops, so the user is asked at most once per call.
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                return;
            }
        }
    }
}
