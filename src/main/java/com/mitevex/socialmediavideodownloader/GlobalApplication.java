/*
 * Application subclass whose onCreate prepares shared state before any activity runs. It publishes
 * itself through instance and creates the DatabaseHelper. It fills the s1 builder with the two
 * listener classes and manifest meta-data, and runs a locked, flag-guarded setup on fq. It then
 * initializes AudienceNetworkAds and builds the Intent for DownloadManager. The public fields stay
 * null until onCreate has run.
 */
package com.mitevex.socialmediavideodownloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;

import app.main.database.DatabaseHelper;
import c.j.b.d.a.o;
import c.j.b.d.h.a.a20;
import c.j.b.d.h.a.ac0;
import c.j.b.d.h.a.cq;
import c.j.b.d.h.a.dq;
import c.j.b.d.h.a.eq;
import c.j.b.d.h.a.f20;
import c.j.b.d.h.a.fq;
import c.j.b.d.h.a.nn;
import c.j.b.d.h.a.o90;
import c.j.b.d.h.a.rr;
import c.j.b.d.h.a.tq;
import c.l.s1;

import com.mitevex.socialmediavideodownloader.download_feature.DownloadManager;
import com.facebook.ads.AudienceNetworkAds;

public class GlobalApplication extends b.s.b_2{
    /**
     * Assigned as the first step of onCreate; reads before the Application is created see null.
     */
    public static GlobalApplication instance;
    public Intent downloadIntent;
    public VideoDownloaderMainActivity.BackPressListener backPressListener;
    public DatabaseHelper databaseHelper;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        b.s.a_2.f(this);

        // A policy built from a fresh builder enables no detections or penalties, so this replaces
        // the active VM policy with one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        databaseHelper = new DatabaseHelper(this);

        s1.f_2 oneSignalBuilder = s1.H(this);
        oneSignalBuilder.c_4 = new NotificationOpenedListener();
        oneSignalBuilder.b = new NotificationReceivedListener();
        s1.r displayOption = s1.r.Notification;
        oneSignalBuilder.i = false;
        oneSignalBuilder.j = displayOption;

        oneSignalBuilder.g = true;
        // When the previously stored s1.G has i set, its j value is kept instead of displayOption;
        // the new builder then replaces s1.G either way.
        if (s1.G.i)
            oneSignalBuilder.j = s1.G.j;
        s1.G = oneSignalBuilder;

        // The context is taken out of the builder and the field cleared; if it was null, the
        // getPackageManager call below throws and the catch block absorbs it.
        Context context = oneSignalBuilder.a;
        oneSignalBuilder.a = null;

        ApplicationInfo appInfo = null;
        String googleProjectNumber = null;
        String oneSignalAppId = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            googleProjectNumber = bundle.getString("onesignal_google_project_number");
            // Only values longer than four characters are trimmed, dropping the first four: a
            // 12-character value keeps its last 8, while a value of four or fewer characters
            // passes through unchanged.
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);
            oneSignalAppId = bundle.getString("onesignal_app_id");
            s1.v(context, googleProjectNumber, oneSignalAppId, s1.G.b, s1.G.c_4);
        } catch (Throwable t) {
            t.printStackTrace();
        }


        c.j.b.d.a.w.c_2 adListener = new c.j.b.d.a.w.c_2() {
            @Override
            public void a(c.j.b.d.a.w.b_2 initializationStatus) {

            }
        };
        fq mobileAds = fq.a();
        // Under the lock on mobileAds.b exactly one branch runs: if d is already true the callback
        // is only added, if e is true c() is called, and otherwise d is set before setup, so later
        // calls take the first branch even if setup throws.
        synchronized (mobileAds.b) {
            if (mobileAds.d) {
                fq.a().a.add(adListener);

            }else if (mobileAds.e) {
                mobileAds.c();

            }else {
                mobileAds.d = true;
                fq.a().a.add(adListener);
                try {
                    if (a20.b == null) {
                        a20.b = new a20();
                    }
                    a20.b.a(this, null);
                    mobileAds.d(this);
                    mobileAds.c_4.m3(new eq(mobileAds));
                    mobileAds.c_4.R2(new f20());
                    mobileAds.c_4.a();
                    mobileAds.c_4.O2(null, new c.j.b.d.f.b_2(null));
                    // The request configuration is sent only when at least one of its a and b
                    // fields differs from -1.
                    if (mobileAds.f.a != -1 || mobileAds.f.b != -1) {
                        o requestConfiguration = mobileAds.f;
                        try {
                            mobileAds.c_4.P0(new tq(requestConfiguration));
                        }
                        catch (RemoteException e) {
                            o90.C3("Unable to set request configuration parcel.", e);
                        }
                    }
                    rr.a(this);
                    // When the flag read through rr.c3 is false and b() does not end in "0", the
                    // message is logged, g is replaced, and a cq carrying adListener is posted to
                    // ac0.b.
                    if (!nn.d.c.a(rr.c3).booleanValue() && !mobileAds.b().endsWith("0")) {
                        o90.t3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAds.g = new dq(mobileAds);
                        ac0.b.post(new cq(mobileAds, adListener));
                    }
                }catch (RemoteException e) {
                    o90.W3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        AudienceNetworkAds.initialize(this);

        // Built once per process against the application context and kept in a public field for
        // reuse.
        downloadIntent = new Intent(getApplicationContext(), DownloadManager.class);

    }



    public static synchronized GlobalApplication getInstance() {
        return instance;
    }

    public class NotificationOpenedListener implements s1.q {
    }

    public class NotificationReceivedListener implements s1.p {
    }


}
