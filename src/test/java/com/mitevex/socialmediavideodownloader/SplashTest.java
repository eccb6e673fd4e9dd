/*
 * Tests the splash screen's storage permission request, its version-update prompt with the
 * two-second forward, and the remote config that sets ads, ad type, search URL and site rows.
 * Config comes from a temporary JSON file whose path goes in the remote.config.file system
 * property. Each handled fetch logs one line under TAG, so awaitConfig counts those lines to know
 * how many launches have been processed. ShadowLog and the AppUtils statics keep state across
 * launches within a test, so run counts rise with each launch, and restore() resets the statics
 * afterwards. started() drains the launched activities to show which screens each path reaches.
 */
package com.mitevex.socialmediavideodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Settings;

import app.ads.helper.AppUtils;
import app.main.database.DatabaseHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static final String TAG = "FIREBASE REMOTE CONFIG";
    static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    final Application app = RuntimeEnvironment.getApplication();

    void config(String adsStatus, String adType, String search, String... sites) throws Exception {
        StringBuilder list = new StringBuilder();
        // "sites" is itself a JSON string inside the outer object, so each site goes in as an
        // escaped site object, joined by commas. config("true", "t", "s", ",A,u") writes
        // "sites":"{\"nsites\":[{\"site\":\",A,u\"}]}".
        for (String site : sites) list.append(list.length() > 0 ? "," : "").append("{\\\"site\\\":\\\"").append(site).append("\\\"}");
        write("{\"ads_status\":\"" + adsStatus + "\",\"ad_type\":\"" + adType + "\",\"search_url\":\""
                + search + "\",\"sites\":\"{\\\"nsites\\\":[" + list + "]}\"}");
    }

    void write(String json) throws Exception {
        File file = File.createTempFile("rconf", ".json");
        // The temporary file is removed when the JVM exits.
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        System.setProperty("remote.config.file", file.getPath());
    }

    @After
    public void restore() {
        // Clearing the property and resetting AppUtils keeps one test's config and globals from
        // leaking into the next.
        System.clearProperty("remote.config.file");
        AppUtils.adsEnabled = true;
        AppUtils.adType = "facebook";
        AppUtils.searchUrl = "https://google.com/search?q=";
    }

    PlayerSplashActivity launch(boolean granted) {
        // Granting both storage permissions first lets the splash go on without asking.
        if (granted) shadowOf(app).grantPermissions(PERMS);
        return Robolectric.buildActivity(PlayerSplashActivity.class).setup().get();
    }

    // Runs main-thread work until the config listener has run `runs` times; advances past the fetch interval.
    String awaitConfig(int runs) throws Exception {
        // Sleeps 10 ms per round for at most 500 rounds, about 5 seconds. The assert below fails
        // if the count falls short or overshoots, and the newest line's message is returned.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag(TAG).size() < runs; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TAG);
        assertEquals(runs, logs.size());
        return logs.get(runs - 1).msg;
    }

    List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            names.add(0, i.getComponent() != null ? i.getComponent().getShortClassName() : i.getAction());
        return names;
    }

    int status(SQLiteDatabase db, String name) {
        // Sites are keyed by AppUtils.md5Hex of their name. -1 means no row exists.
        try (Cursor c = db.rawQuery("SELECT status FROM TABLE_N_SITES WHERE id_site = ?", new String[]{AppUtils.md5Hex(name)})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    @Test
    public void asksForStorageThenGoesOnOrShowsSettingsDialog() {
        AppUtils.adType = "facebook";
        PlayerSplashActivity splash = launch(false);
        // Without permissions the splash asks under code 23. The call to started() below discards
        // anything launched so far.
        assertEquals(23, shadowOf(splash).getLastRequestedPermission().requestCode);
        started();
        shadowOf(app).grantPermissions(PERMS);
        // A granted result forwards to the main screen.
        splash.onRequestPermissionsResult(23, PERMS, new int[]{0, 0});
        assertEquals(List.of(".VideoDownloaderMainActivity"), started());

        shadowOf(app).denyPermissions(PERMS);
        splash = launch(false);
        started();
        // A denial shows "Permissions Required", and its negative button opens this app's details
        // settings.
        splash.onRequestPermissionsResult(23, PERMS, new int[]{-1, -1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permissions Required", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Settings.ACTION_APPLICATION_DETAILS_SETTINGS), started());
    }

    @Test
    public void newerVersionRowShowsUpdatePromptElseGoesOnAfterTwoSeconds() throws Exception {
        AppUtils.adType = "facebook";
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        // Version "11" in the row is newer than the app, so the prompt shows, and its button opens
        // the stored address.
        db.execSQL("INSERT INTO TABLE_UPDATE_SETTINGS VALUES (?, ?, ?)", new Object[]{"ups1", "11", "https://localhost/app"});
        launch(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_app).performClick();
        assertEquals("https://localhost/app", shadowOf(app).getNextStartedActivity().getDataString());

        db.execSQL("UPDATE TABLE_UPDATE_SETTINGS SET version_code_name = ?", new Object[]{"3"}); // older than the app's 10
        ShadowDialog.reset();
        launch(true);
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing has started by 1.9 s, but the main screen has by 2.1 s, so the forward fires at
        // about two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(List.of(), started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(".VideoDownloaderMainActivity"), started());
    }

    @Test
    public void configIsAppliedAndSitesStoredFirstRunThenKeptStatus() throws Exception {
        // The uppercase ad type and search URL are expected back in lower case, and ads_status
        // "false" turns ads off.
        config("false", "Google", "HTTPS://S.LOCALHOST/?q=", ",A,https://a", ",B,https://b", ",C,https://c", ",D,https://d", ",Whatsapp,https://w");
        launch(true);
        awaitConfig(1);
        assertFalse(AppUtils.adsEnabled);
        assertEquals("google", AppUtils.adType);
        assertEquals("https://s.localhost/?q=", AppUtils.searchUrl);
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        // On the first run, the first four listed sites are stored enabled and the fifth,
        // Whatsapp, disabled.
        assertEquals(List.of(1, 1, 1, 1, 0), List.of(status(db, "A"), status(db, "B"), status(db, "C"), status(db, "D"), status(db, "Whatsapp")));

        // The test then switches A off and Whatsapp on in the database and feeds a new list. Both
        // edited statuses must survive the second config, and the new site E is stored with status
        // 0.
        db.execSQL("UPDATE TABLE_N_SITES SET status = ? WHERE name = ?", new Object[]{0, "A"});
        db.execSQL("UPDATE TABLE_N_SITES SET status = ? WHERE name = ?", new Object[]{1, "Whatsapp"});
        config("true", "google", "https://s/", ",A,https://a", ",Whatsapp,https://w", ",E,https://e");
        launch(true);
        awaitConfig(2);
        assertEquals(List.of(0, 1, 0), List.of(status(db, "A"), status(db, "Whatsapp"), status(db, "E")));
    }

    @Test
    public void adsStatusReadsTrueFalsePatternsElseFalse() throws Exception {
        String[] values = {"Yes", "off", "maybe"};
        boolean[] expected = {true, false, false};
        for (int i = 0; i < values.length; i++) {
            // Starting from the opposite value proves the config actually wrote the flag. "Yes"
            // counts as true, while "off" and the unrecognised "maybe" both give false.
            AppUtils.adsEnabled = !expected[i];
            config(values[i], "facebook", "s", ",A,u");
            launch(true);
            // Log lines accumulate across launches in one test, so the expected count is i + 1.
            awaitConfig(i + 1);
            assertEquals(values[i], expected[i], AppUtils.adsEnabled);
        }
    }

    @Test
    public void failedFetchLogsFailedAndStoresNothing() throws Exception {
        // A missing file and then truncated JSON must both log "Failed" and leave TABLE_N_SITES
        // empty.
        System.setProperty("remote.config.file", "/nonexistent/rc.json");
        launch(true);
        assertEquals("Failed", awaitConfig(1));
        write("{\"ads_status\":\"true\",");
        launch(true);
        assertEquals("Failed", awaitConfig(2));
        assertEquals(0, DatabaseUtils.queryNumEntries(new DatabaseHelper(app).getReadableDatabase(), "TABLE_N_SITES"));
    }

    @Test
    public void everyAdTypeEndsOnMainScreen() throws Exception {
        int runs = 0;
        // Ten launches, five ad types by two ad flags, each of which must end on the main screen.
        for (String type : new String[]{"facebook", "appbrain", "adcolony", "google", "other"}) {
            for (String ads : new String[]{"true", "false"}) {
                config(ads, type, "s", ",A,u");
                launch(true);
                awaitConfig(++runs);
                List<String> screens = started();
                assertEquals(type + ads, ".VideoDownloaderMainActivity", screens.get(screens.size() - 1));
                // With ads on and a type other than "facebook" or "other", the path must pass
                // through ContinueActivity first.
                boolean viaContinue = ads.equals("true") && !type.equals("facebook") && !type.equals("other");
                assertEquals(type + ads, viaContinue, screens.get(0).equals(".ContinueActivity"));
            }
        }
    }
}
