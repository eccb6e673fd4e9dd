/*
 * Launch-level checks tied to the ad type held in the static AppUtils.adType. One test reads the
 * download intent the application builds on start. The other sets the ad type before building the
 * main activity, then checks which view lands in the matching ad container.
 */
package com.mitevex.socialmediavideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.helper.AppUtils;
import com.mitevex.socialmediavideodownloader.download_feature.DownloadManager;

@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {

    @After
    public void resetSite() {
        // adType is static and outlives each test, so it is put back to the value the other tests
        // start from.
        AppUtils.adType = "facebook";
    }

    @Test
    public void appStartsAndBuildsDownloadIntent() {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        assertEquals(DownloadManager.class.getName(), app.downloadIntent.getComponent().getClassName());
    }

    private ViewGroup mainScreenContainer(String site, int id) {
        // Set before the activity is built, so its setup sees the chosen value.
        AppUtils.adType = site;
        VideoDownloaderMainActivity main = Robolectric.buildActivity(VideoDownloaderMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(id);
    }

    @Test
    public void mainScreenShowsBannerByAdType() {
        ViewGroup placeholder = mainScreenContainer("google", R.id.fl_adplaceholder);
        // With "google", the placeholder's first child is expected to be a c.j.b.d.a.h.
        assertTrue(placeholder.getChildAt(0) instanceof c.j.b.d.a.h);

        // With "appbrain", the ln_app_brain container must be visible and hold a c.e.r.
        ViewGroup appBrain = mainScreenContainer("appbrain", R.id.ln_app_brain);
        assertTrue(appBrain.getChildAt(0) instanceof c.e.r);
        assertEquals(View.VISIBLE, appBrain.getVisibility());
    }
}
