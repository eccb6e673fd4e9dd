/*
 * Splash screen that decides where the app goes after launch. onCreate first checks both storage
 * permissions. When either is missing it requests them, and onRequestPermissionsResult continues
 * from there. When both are granted it reads the update-settings row from the local database and
 * either shows an update dialog or schedules a SplashRunnable two seconds later. Independently of
 * that branch, onCreate starts a remote-config fetch-and-activate chain whose result reaches a
 * SitesConfigListener. openNextScreen, also reachable through the static launchNextScreen, picks
 * an ad flow from AppUtils.adType and leads to VideoDownloaderMainActivity, either directly or
 * through the listener given to the ad request.
 */
package com.mitevex.socialmediavideodownloader;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import b.b.k.j;
import b.z.t;

import c.a.a.d_2;
import c.a.a.n;
import c.a.a.n0;
import c.a.a.u2;
import c.e.m;
import c.j.b.d.e.m.j.f_2;
import c.j.b.d.h.a.o90;
import c.j.b.d.m.f0;
import c.j.b.d.m.g_2;
import c.j.b.d.m.h0;
import c.j.b.d.m.v;
import c.j.d.z.o;
import c.j.d.z.q.l;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.ads.helper.AdHolder;
import app.ads.helper.AdManager;
import app.ads.helper.AdRedirectListener;
import app.ads.helper.AppUtils;
import app.ads.helper.InterstitialLauncher;
import app.ads.helper.IntentLauncher;
import app.ads.helper.UrlClickListener;
import app.main.SitesConfigListener;
import app.main.SplashRunnable;
import app.main.model.VersionInfo;
import app.main.database.DatabaseHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class PlayerSplashActivity extends j {
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity, the
     * main thread; onCreate swaps in another Handler on the same thread.
     */
    public Handler handler = new Handler();
    public Runnable delayedLaunch;
    /**
     * Rebuilt on every onCreate: cleared, then filled with each storage permission not yet
     * granted, so an empty list means both are granted.
     */
    public List<String> permissionsNeeded = new ArrayList<>();
    public c.j.d.z.j remoteConfig;

    /**
     * AppUtils.adType must be non-null because equals is called on it. In the three ad branches
     * adsEnabled decides the path. When it is false, the main screen starts and the given activity
     * finishes. When it is true, ContinueActivity is shown first and the ad request's listener is
     * given the activity and the main intent.
     */
    public final void openNextScreen(Activity activity) {

        if (AppUtils.adType.equals("facebook")) {
            activity.startActivity(new Intent(activity, VideoDownloaderMainActivity.class));
            activity.finish();

        } else if (AppUtils.adType.equals("appbrain")) {
            final AdManager adManager = new AdManager(activity);
            final Intent intent = new Intent(activity, VideoDownloaderMainActivity.class);

            if (AppUtils.adsEnabled) {
                activity.startActivity(new Intent(activity, ContinueActivity.class));

                t.G("YOUR_APP_ID");
                c.e.t interstitial = c.e.t.b();
                interstitial.d(m.a("YOUR_INTERSTITIAL_AD_ID"));
                interstitial.e(new AdRedirectListener(adManager, activity, intent));
                interstitial.c(activity);
                // The interstitial is kept on adManager, the same object passed to
                // AdRedirectListener.
                adManager.interstitial = interstitial;
            } else {
                activity.startActivity(intent);
                activity.finish();
            }

        } else if (AppUtils.adType.equals("adcolony")) {
            final AdHolder adHolder = new AdHolder();
            final Intent startApp = new Intent(activity, VideoDownloaderMainActivity.class);

            if (AppUtils.adsEnabled) {
                activity.startActivity(new Intent(activity, ContinueActivity.class));

                c.a.a.h adOptions = new c.a.a.h();
                // Sets keep_screen_on to true in the options' d object before they are passed to
                // c.a.a.a_2.g.
                t.L(adOptions.d, "keep_screen_on", true);

                c.a.a.a_2.g(activity, adOptions, activity.getString(R.string.adcolony_appid), activity.getString(R.string.adcolony_interstitial_id));
                adHolder.ad = new d_2();
                adHolder.listener = new IntentLauncher(adHolder, activity, startApp);

                String zoneId = activity.getString(R.string.adcolony_interstitial_id);
                c.a.a.m interstitialListener = adHolder.listener;
                d_2 requestOptions = adHolder.ad;
                // When t.c_4 is false the ad is skipped: the message is logged,
                // AppUtils.closeActivity runs, and the main intent starts. The cast holds because
                // adHolder.listener was assigned an IntentLauncher just above.
                if (!t.c_4) {
                    StringBuilder builder = c.d.b.a.a_2.t("Ignoring call to AdColony.requestInterstitial as AdColony has not",
                            " yet been configured.");
                    u2 logLevel = u2.f;
                    String logMessage = builder.toString();
                    t.N().l().e(0, logLevel.a, logMessage, logLevel.b_4);
                    IntentLauncher launcher = (IntentLauncher) interstitialListener;
                    AppUtils.closeActivity();
                    launcher.activity.startActivity(launcher.intent);
                    launcher.activity.finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("zone_id", zoneId);
                    // If n0.a(1, bundle) accepts the bundle, the listener is called at once with
                    // the cached zone entry or a new n for the id; otherwise a request task goes
                    // to the executor, and a rejected submission is handed to c.a.a.a_2.d instead.
                    if (n0.a(1, bundle)) {
                        n cachedZone = t.N().s.get(zoneId);
                        interstitialListener.a(cachedZone == null ? new n(zoneId) : cachedZone);
                    } else {
                        c.a.a.c_2 requestTask = new c.a.a.c_2(interstitialListener, zoneId, requestOptions);
                        try {
                            c.a.a.a_2.a.execute(requestTask);
                        } catch (RejectedExecutionException e) {
                            c.a.a.a_2.d(interstitialListener, zoneId);
                        }
                    }
                }

            } else {
                activity.startActivity(startApp);
                activity.finish();
            }

        } else if (AppUtils.adType.equals("google")) {
            final Intent startApp = new Intent(activity, VideoDownloaderMainActivity.class);
            if (AppUtils.adsEnabled) {
                activity.startActivity(new Intent(activity, ContinueActivity.class));

                c.j.b.d.a.e_2.a_2 requestBuilder = new c.j.b.d.a.e_2.a_2();
                c.j.b.d.a.e_2 adRequest = new c.j.b.d.a.e_2(requestBuilder);
                c.j.b.d.a.y.a_2.a(activity, activity.getString(R.string.admob_interstitial_ad), adRequest, new InterstitialLauncher(activity, startApp));

            } else {
                activity.startActivity(startApp);
                activity.finish();
            }

        } else {
            // This branch uses this instead of the activity argument, and finishAffinity finishes
            // this activity together with the activities below it in the same task that share its
            // affinity.
            startActivity(new Intent(this, VideoDownloaderMainActivity.class));
            finishAffinity();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_player);

        permissionsNeeded.clear();

        int writePermission = b.i.f.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = b.i.f.a_2.a(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (writePermission != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (readPermission != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);


        // The update check and splash timer run only when both permissions are granted; otherwise
        // the request uses code 23, which onRequestPermissionsResult matches.
        if (permissionsNeeded.isEmpty()) {


                DatabaseHelper databaseHelper = new DatabaseHelper(PlayerSplashActivity.this);
                List<VersionInfo> versionInfoList = new ArrayList<>();
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                // Only rows with id 'ups1' are read; getColumnIndexOrThrow throws
                // IllegalArgumentException if either column is missing from the table.
                Cursor cursor = db.rawQuery("SELECT * FROM TABLE_UPDATE_SETTINGS WHERE id='ups1'", null);
                // if the query returned any rows
                if (cursor.moveToFirst()) {
                    // iterate through each row of the data table
                    do {
                        VersionInfo versionInfo = new VersionInfo();

                        versionInfo.versionCodeName = cursor.getString(cursor.getColumnIndexOrThrow("version_code_name"));
                        versionInfo.updateUrl = cursor.getString(cursor.getColumnIndexOrThrow("update_version_url"));

                        versionInfoList.add(versionInfo);

                    } while (cursor.moveToNext());
                }

                cursor.close();
                db.close();

                // After reversing, index 0 is the last row the cursor returned: rows [A, B] become
                // [B, A], so B's version is compared.
                Collections.reverse(versionInfoList);

                boolean isDialogOpen = false;

                if (versionInfoList.size() > 0) {

                    VersionInfo versionInfo = versionInfoList.get(0);

                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    int currentAppVersion = packageInfo.versionCode;

                    // The stored version string must parse as an int or parseInt throws
                    // NumberFormatException. With an installed versionCode of 40 and a stored
                    // "42", 40 < 42 so the dialog is shown; a stored "40" or lower shows none.
                    int versionNameCode = Integer.parseInt(versionInfo.versionCodeName);

                    if (currentAppVersion < versionNameCode) {

                        String updateUrl = versionInfo.updateUrl;

                        final Dialog dialog = new Dialog(this, R.style.FullDialog);
                        View dialogView = getLayoutInflater().inflate(R.layout.dialog_update_app, null);
                        dialog.setContentView(dialogView);

                        Button btnUpdateApp = dialogView.findViewById(R.id.btn_update_app);

                        btnUpdateApp.setOnClickListener(new UrlClickListener(this, updateUrl));

                        dialog.show();
                        // While the update dialog is open the delayed launch is never scheduled,
                        // so the splash does not advance by itself.
                        isDialogOpen = true;
                    }
                }

                if (!isDialogOpen) {
                    handler = new Handler();
                    delayedLaunch = new SplashRunnable(this);
                    handler.postDelayed(delayedLaunch, 2000);
                }

        } else {
            b.i.e.a_2.m(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 23);
        }


        // Settings with builder.b set to 5 are applied by running remoteConfig.g through o90.i on
        // remoteConfig.b.
        remoteConfig = c.j.d.z.j.b();
        o.b_2 builder = new o.b_2();
        builder.b = 5;
        final o configSettings = new o(builder,null);
        o90.i(remoteConfig.b, () -> remoteConfig.g(configSettings));


        // Runs whether or not permissions were granted, so the config fetch starts even while the
        // permission request is pending.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        final SharedPreferences prefs = getSharedPreferences("APP_DATA", MODE_PRIVATE);


        SharedPreferences.Editor prefEditor = prefs.edit();
        Log.d("TAG", String.valueOf(prefs.getInt("is_first_time", 0)));

        final l fetchHandler = remoteConfig.f;
        // The minimum fetch interval is read from stored preferences under
        // minimum_fetch_interval_in_seconds, falling back to l.j, and passed to fetchHandler.d
        // once the task from fetchHandler.f.b() completes.
        final long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", l.j);
        c.j.b.d.m.h fetchConfigTask = fetchHandler.f.b().e(fetchHandler.c_4, task -> fetchHandler.d(minimumFetchInterval, task));

        g_2 activateFunction = (g_2<l.a_2, ?>) c.j.d.z.j::e;
        // Steps run in order: fetch, then c.j.d.z.j.e on the fetch result, then remoteConfig.f on
        // the activation result, each waiting for the previous task.
        c.j.b.d.m.h activateTask = fetchConfigTask.j(c.j.b.d.m.j.a, activateFunction);
        c.j.b.d.m.h activatedTask = activateTask.j(remoteConfig.b, task -> remoteConfig.f((Void) task));


        SitesConfigListener listener = new SitesConfigListener(PlayerSplashActivity.this, prefs, databaseHelper, prefEditor);
        f0 resultTask = (f0) activatedTask;
        Executor executor = c.j.b.d.m.j.a;
        h0.a(executor);
        // The SitesConfigListener is wrapped in a v on executor c.j.b.d.m.j.a and queued on the
        // final task. A weak reference to that wrapper is also added to a TaskOnStopCallback tied
        // to this activity, created if none exists, so that list does not keep the wrapper alive.
        v completionListener = new v<>(executor, listener);
        resultTask.b.b(completionListener);
        // keep the listener tied to this activity's lifecycle
        f_2 lifecycleFragment = LifecycleCallback.b(new c.j.b.d.e.m.j.e_2(this));
        f0.a_2 stopCallback = lifecycleFragment.i("TaskOnStopCallback", f0.a_2.class);
        if (stopCallback == null) {
            stopCallback = new f0.a_2(lifecycleFragment);
        }
        synchronized (stopCallback.l) {
            stopCallback.l.add(new WeakReference(completionListener));
        }
        resultTask.n();
    }

    /**
     * Static entry point that calls openNextScreen on the given splash activity, with target as
     * the activity to start from and finish.
     */
    public static void launchNextScreen(PlayerSplashActivity activity, Activity target) {
        activity.openNextScreen(target);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 23: {

                // Reads the current permission state instead of grantResults, so the next screen
                // opens only if both storage permissions are granted now.
                if (b.i.f.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && b.i.f.a_2.a(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted


                    openNextScreen(PlayerSplashActivity.this);

                } else {

                    String message = "Permissions Required";

                    // The settings dialog appears only when n returns false for both permissions;
                    // in any other denied case nothing more happens and the splash stays as it is.
                    if (!b.i.e.a_2.n(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !b.i.e.a_2.n(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        message = "Please allow permission for storage";

                        // The positive button, labelled Cancel, only closes the dialog, while the
                        // negative one, labelled Ok, opens this app's details screen in system
                        // settings; setCancelable(false) means one of them must be pressed.
                        new AlertDialog.Builder(this)
                                .setTitle("Permissions Required")
                                .setMessage(message)
                                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }

                }
            }
        }

    }


}
