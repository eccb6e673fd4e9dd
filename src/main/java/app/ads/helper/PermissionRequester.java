/*
 * Requests one runtime permission at a time and routes the outcome to four abstract hooks.
 * requestPermission either calls onPermissionGranted at once, calls explainPermission, or issues
 * the system request. onRequestPermissionsResult then calls onPermissionGranted, retryPermission
 * or onPermissionDenied. The constructor casts the activity to VideoDownloaderMainActivity to
 * register itself, so any other activity type throws.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

public abstract class PermissionRequester implements b.i.e.a_2.c_2 {

    public Activity activity;
    public String[] permissions;
    public int requestCode;
    public boolean allGranted;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
        ((VideoDownloaderMainActivity)activity).permissionHelper = this;
    }

    public void requestPermission(String permission, int requestCode) {
        permissions = new String[]{permission};
        this.requestCode = requestCode;
        allGranted = false;
        // The array has one entry, so the loop runs once. If the permission is granted, allGranted
        // is set and onPermissionGranted runs; otherwise allGranted stays false and no hook fires
        // here.
        for (int i = 0; i < permissions.length; i++) {
            String p = permissions[i];
            // A permission already granted is skipped.
            if (b.i.f.a_2.a(activity, p) == PackageManager.PERMISSION_GRANTED) {
                allGranted = true;
                continue;
            }
            // A true result from n calls explainPermission instead of issuing the system request.
            if (b.i.e.a_2.n(activity, p)) {
                explainPermission();
            } else {
                b.i.e.a_2.m(activity, permissions, this.requestCode);
            }
            break;
        }
        if (allGranted) {
            onPermissionGranted();
        }
    }

    public abstract void retryPermission();

    public abstract void onPermissionGranted();

    public abstract void onPermissionDenied();

    public abstract void explainPermission();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the first denied entry. An empty permissions array leaves allGranted as it was,
        // possibly true from an earlier call, which then triggers onPermissionGranted.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                allGranted = true;
                continue;
            }
            allGranted = false;
            // A false result from n routes to onPermissionDenied, and a true one to
            // retryPermission.
            boolean never = !b.i.e.a_2.n(activity, permissions[i]);
            if (never) {
                onPermissionDenied();
            } else {
                retryPermission();
            }
            break;
        }
        if (allGranted) {
            onPermissionGranted();
        }
    }
}
