/*
 * Reads this app's version code and version name from its own PackageInfo, which is fetched again
 * on each call.
 */
package com.garrofen.zcyg.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own version code and name, from the package manager.
 */
public class VersionUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed while its code runs, so this lookup is not
            // expected to fail, and the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static int getLocalVersion(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getLocalVersionName(Context context) {
        return packageInfo(context).versionName;
    }
}
