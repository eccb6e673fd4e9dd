package com.mitevex.socialmediavideodownloader;

import android.app.Activity;

/**
 * Leaves the app the way back on the last screen does. HomeFragment sets the main screen here.
 */
public class ExitHelper {
    public static Activity activity;

    public static void handleExit() {
        activity.finish();
    }
}
