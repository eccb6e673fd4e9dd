/*
 * Screen that PlayerSplashActivity opens before requesting an ad: on create it registers itself as
 * AppUtils.currentActivity, and on every stop it logs and calls AppUtils.closeActivity.
 */
package com.mitevex.socialmediavideodownloader;

import android.os.Bundle;
import android.util.Log;

import b.b.k.j;

import app.ads.helper.AppUtils;

public class ContinueActivity extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue);
        AppUtils.currentActivity=this;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("CONTINUE","onStop");
        AppUtils.closeActivity();
    }
}
