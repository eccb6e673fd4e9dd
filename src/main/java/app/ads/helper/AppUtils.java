/*
 * Holds app-wide static settings and a shared reference to the current activity, plus two helpers.
 * One checks whether a package is installed by scanning the installed application list. The other
 * returns the MD5 digest of a string as lowercase hex.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils implements Serializable {

    public static final long serialVersionUID = 1L;
    public static boolean sdkInitialized = false;
    public static boolean adsEnabled = true;
    public static String adType = "facebook";
    public static String searchUrl = "https://google.com/search?q=";

    /**
     * Must be set before closeActivity runs; when it is null, finish throws, and closeActivity
     * catches that and prints it.
     */
    public static Activity currentActivity;

    public static void closeActivity() {
        try {
            currentActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan over every installed application; returns false on no match or on an empty list.
     */
    public static boolean isPackageInstalled(String pkgName, PackageManager packageManager) {
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if (info.packageName.equals(pkgName)) {
                return true;
            }
        }
        return false;
    }

    public static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input may hash differently
            // where that charset differs.
            md.update(message.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for(byte b : digest) {
                // Masking with 255 maps the signed byte into 0..255, so byte -1 gives ff rather
                // than ffffffff.
                String h = Integer.toHexString(b & 255);
                // Pads single-digit values, e.g. 10 gives a and becomes 0a, so each byte yields
                // two characters and the result is 32 long.
                while (h.length() < 2) {
                    h = "0" + h;
                }
                sb.append(h);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, so callers get an empty string instead of an
        // exception.
        return "";
    }


}
