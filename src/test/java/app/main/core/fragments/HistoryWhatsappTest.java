/*
 * Covers the history list, the WhatsApp status screen and back navigation from both, under
 * Robolectric. openWhatsapp() adds an enabled site row whose url is "whatsapp" and launches the
 * main activity. It then finds the tile by its text and climbs to the first ancestor with a click
 * listener before clicking it. The status test registers a com.whatsapp package and writes files
 * under WhatsApp/Media/.Statuses on external storage. It then checks that a saved status lands in
 * the app's public folder and in the completed store.
 */
package app.main.core.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import app.downloads.store.CompletedDownloadStore;
import app.main.database.DatabaseHelper;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryWhatsappTest {

    VideoDownloaderMainActivity launch() {
        return Robolectric.buildActivity(VideoDownloaderMainActivity.class).setup().get();
    }

    VideoDownloaderMainActivity openWhatsapp() {
        ContentValues row = new ContentValues();
        row.put("id_site", "w");
        row.put("name", "Whatsapp");
        row.put("icon", "");
        row.put("url", "whatsapp");
        row.put("status", 1);
        // The row goes in before launch, so the grid built at start includes the site.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("TABLE_N_SITES", null, row);
        VideoDownloaderMainActivity a = launch();
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(R.id.rvVideoSitesList).findViewsWithText(found, "Whatsapp", View.FIND_VIEWS_WITH_TEXT);
        View tile = found.get(0);
        // The matched text view itself need not be clickable, so the loop walks up to the first
        // ancestor that is. If none is, it fails on a null parent.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        assertNotNull(a.fragmentManager.I("Whatsapp"));
        return a;
    }

    String text(ViewGroup list, int i) {
        // Each history entry is a TextView child of the list, so i indexes entries directly.
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    @Test
    public void historyListsOpenedNewestFirstAndReopens() {
        // One activity loads two addresses, and a second launch reads the history back. So the
        // entries must outlive the first activity.
        VideoDownloaderMainActivity first = launch();
        first.homeFragment.loadUrl("http://localhost/a");
        first.homeFragment.loadUrl("http://localhost/b");
        VideoDownloaderMainActivity a = launch();
        a.bubbleClickListener.a(R.id.navigation_history);
        ViewGroup list = a.findViewById(R.id.history_list);
        assertEquals(2, list.getChildCount());
        // Newest first: b, loaded last, leads the list.
        assertEquals("http://localhost/b", text(list, 0));
        // Clicking the older entry closes history. On return that address heads the list, so
        // opening an entry moves it to the top.
        list.getChildAt(1).performClick();
        assertNull(a.fragmentManager.I("History"));
        a.bubbleClickListener.a(R.id.navigation_history);
        assertEquals("http://localhost/a", text(a.findViewById(R.id.history_list), 0));
    }

    @Test
    public void whatsappNotInstalled() {
        // No com.whatsapp package is installed, so the screen shows its not-installed view.
        assertEquals(View.VISIBLE, openWhatsapp().findViewById(R.id.whatsapp_not_installed).getVisibility());
    }

    @Test
    public void whatsappListsStatusesAndSavesOne() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.whatsapp";
        // Registers a com.whatsapp package so the screen takes the installed path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // One video and one image status file.
        Files.write(new File(statuses, "s1.mp4").toPath(), new byte[]{1, 2});
        Files.write(new File(statuses, "s2.jpg").toPath(), new byte[]{3});
        VideoDownloaderMainActivity a = openWhatsapp();
        ViewGroup list = a.findViewById(R.id.whatsapp_status_list);
        // Two status files give three child views. The test reads the row at index 1.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        String name = ((TextView) row.findViewById(R.id.whatsapp_status_name)).getText().toString();
        // Saving copies the file, under its shown name, into the public folder and records that
        // name first in the completed store.
        row.findViewById(R.id.whatsapp_status_save).performClick();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(a.getString(R.string.application_name)), name).exists());
        assertEquals(name, CompletedDownloadStore.load(a).names.get(0));
    }

    @Test
    public void backFromHistoryAndWhatsappReturnsHome() {
        VideoDownloaderMainActivity a = openWhatsapp();
        // Back from WhatsApp removes that screen and shows the site grid again. The same is then
        // checked for history.
        a.onBackPressed();
        assertNull(a.fragmentManager.I("Whatsapp"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rvVideoSitesList).getVisibility());
        a.bubbleClickListener.a(R.id.navigation_history);
        a.onBackPressed();
        assertNull(a.fragmentManager.I("History"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rvVideoSitesList).getVisibility());
    }
}
