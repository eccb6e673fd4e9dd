/*
 * Drives the downloads screen of the main activity under Robolectric, checking the in-progress
 * queue and the completed list as a user sees them. Tests seed state on disk before calling
 * open(), because the screen reads that state when it is shown: queue records go in through
 * DownloadStore, finished names through CompletedDownloadStore, and zero-filled files go into the
 * app's public folder. Helpers then click rows, pick popup menu items and answer dialogs. The menu
 * and dialog helpers idle the main looper, so posted work finishes before the asserts read views,
 * the stores or the files.
 */
package app.downloads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.text.format.Formatter;
import android.view.*;
import android.widget.*;

import app.downloads.progress.*;
import app.downloads.store.*;
import com.mitevex.socialmediavideodownloader.*;
import com.mitevex.socialmediavideodownloader.download_feature.DownloadManager;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Public external folder named after the application_name string. Files here are matched by
     * record name plus ".mp4", so file("A.mp4", ...) pairs with queue record "A".
     */
    File dir = Environment.getExternalStoragePublicDirectory(app.getString(R.string.application_name));
    VideoDownloaderMainActivity a;
    DownloadsFragment screen;

    @Before
    public void noOutsideFetch() {
        // Sends https traffic to a closed local port, so any network fetch the screen starts fails
        // at once inside the test.
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "1");
    }

    /**
     * Takes alternating name and size arguments: queue("A", "1000", "B", null) stores two mp4
     * records with sizes "1000" and null. An odd count would index past the end. Each link ends in
     * the pair's start index, so links stay distinct.
     */
    void queue(String... nameSize) {
        DownloadStore s = DownloadStore.load(app);
        for (int i = 0; i < nameSize.length; i += 2) {
            DownloadItem d = new DownloadItem();
            d.name = nameSize[i]; d.size = nameSize[i + 1]; d.type = "mp4"; d.link = "http://localhost/" + i;
            s.downloads.add(d);
        }
        s.save(app);
    }

    File file(String name, int bytes) throws Exception {
        dir.mkdirs();
        // Writes a file of the given length filled with zero bytes, replacing any existing one. It
        // returns the file so a test can later check that it was moved or removed.
        return Files.write(new File(dir, name).toPath(), new byte[bytes]).toFile();
    }

    void open() {
        a = Robolectric.buildActivity(VideoDownloaderMainActivity.class).setup().get();
        a.findViewById(R.id.navigation_downloads).performClick();
        // The tab click only schedules the fragment change. Idling runs it, so the screen exists
        // before it is fetched for "Downloads".
        shadowOf(Looper.getMainLooper()).idle();
        screen = (DownloadsFragment) a.fragmentManager.I("Downloads");
    }

    View row(int listId, int i) {
        // Rows sit inside the list view's first child, so index i counts the rows of that inner
        // group.
        return ((ViewGroup) ((ViewGroup) a.findViewById(listId)).getChildAt(0)).getChildAt(i);
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Presses the row's menu button, picks entry `choice` from the most recent popup, and idles so
     * the resulting dialog or change is in place.
     */
    void menu(View row, int menuId, int choice) {
        row.findViewById(menuId).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(choice);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void answer(String name) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A null name only confirms, as for delete prompts. Otherwise the text goes into the first
        // child of the dialog's custom area before the positive button is pressed.
        if (name != null) ((EditText) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setText(name);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int icon() {
        // Reports which drawable resource the start/pause button currently shows, so tests can
        // tell the play and pause states apart.
        return shadowOf(((ImageView) a.findViewById(R.id.downloadsStartPauseButton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void queueShowsProgressStartsAfterPermissionAndPauses() throws Exception {
        // "A" declares 1000 bytes and has a 250-byte partial file. "B" has no size and no file.
        queue("A", "1000", "B", null);
        file("A.mp4", 250);
        open();
        View head = row(R.id.downloadsList, 0);
        assertEquals("A", text(head, R.id.downloadVideoName));
        // 250 of 1000 bytes gives 250 / 1000 * 100 = 25.00, printed with two decimals after both
        // formatted sizes.
        assertEquals(Formatter.formatFileSize(a, 250) + " / " + Formatter.formatFileSize(a, 1000) + " 25.00%",
                text(head, R.id.downloadProgressText));
        // With no declared size and nothing on disk, the row shows only "0kB".
        assertEquals("0kB", text(row(R.id.downloadsList, 1), R.id.downloadProgressText));
        assertEquals("In progress (2)", text(a.getWindow().getDecorView(), R.id.dl_queue_count));

        // Starting needs storage write access. The click asks for it under request code 4444, and
        // only the simulated grant result starts the download service for the head of the queue,
        // "A".
        a.findViewById(R.id.downloadsStartPauseButton).performClick();
        String[] perm = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        assertEquals(4444, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(perm);
        a.onRequestPermissionsResult(4444, perm, new int[]{0});
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadManager.class.getName(), started.getComponent().getClassName());
        assertEquals("A", started.getStringExtra("name"));
        assertEquals(R.drawable.pause, icon());

        // Listing the started component as a running service makes the next click see the download
        // as active. It then pauses, and the button goes back to the play icon.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = started.getComponent();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        a.findViewById(R.id.downloadsStartPauseButton).performClick();
        assertEquals(R.drawable.ic_play, icon());
    }

    @Test
    public void reusedRequesterWaitsForALaterPermissionNotYetGranted() {
        open();
        // Single-element array so the anonymous subclass can count its callbacks.
        int[] granted = {0};
        PermissionRequester requester = new PermissionRequester(a) {
            @Override
            public void onPermissionGranted() { granted[0]++; }
        };
        // The first request is already granted and runs the callback once. The same requester then
        // asks for a permission that is not granted. That must issue a fresh request with code 2
        // and must not fire the callback again, so the count stays at 1.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        requester.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 1);
        requester.requestPermission("android.permission.CAMERA", 2);
        assertEquals(1, granted[0]);
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    @Test
    public void queueListAddedAgainRegistersForDownloadEvents() {
        open();
        DownloadsInProgressFragment list = screen.queueFragment;
        // The first transaction built on list.C is expected to leave no completion callback. The
        // second, which places list into dl_queue_container, must point both callbacks back at the
        // same list.
        new b.m.d.a_2(list.C).g(list).c();
        assertNull(DownloadManager.completionCallback);
        new b.m.d.a_2(list.C).f(R.id.dl_queue_container, list, null, 1).c();
        assertSame(list, DownloadManager.completionCallback);
        assertSame(list, DownloadManager.requeueCallback);
    }

    @Test
    public void progressTextWithAndWithoutKnownSize() throws Exception {
        // C has no file, D's file is larger than its declared size, and E has no size.
        queue("C", "1000", "D", "1000", "E", null);
        file("D.mp4", 1500);
        file("E.mp4", 500);
        open();
        // Unlike the queue test above, this expects formatShortFileSize output and a whole-number
        // "0%" when nothing is written yet.
        assertEquals("0KB / " + Formatter.formatShortFileSize(a, 1000) + " 0%", text(row(R.id.downloadsList, 0), R.id.downloadProgressText));
        // 1500 bytes over a 1000 size is expected to read 100.00%, not 150.00%.
        assertTrue(text(row(R.id.downloadsList, 1), R.id.downloadProgressText).endsWith(" 100.00%"));
        // Without a declared size, only the current file size is shown, with no ratio or
        // percentage.
        assertEquals(Formatter.formatShortFileSize(a, 500), text(row(R.id.downloadsList, 2), R.id.downloadProgressText));
    }

    @Test
    public void queueMenuDeletesAndRenamesRecordAndPartialFile() throws Exception {
        queue("A", "1000", "B", null);
        File partial = file("A.mp4", 10);
        open();
        // Menu entry 0 on the second row deletes "B" once the confirm dialog is accepted. That
        // leaves one record and updates the header count.
        menu(row(R.id.downloadsList, 1), R.id.download_progress_menu, 0);
        answer(null);
        assertEquals(1, DownloadStore.load(app).downloads.size());
        assertEquals("In progress (1)", text(a.getWindow().getDecorView(), R.id.dl_queue_count));

        // Entry 1 renames. The stored record, the visible row and the partial file all follow the
        // new name, so the 10 bytes end up in R.mp4 and A.mp4 is gone.
        menu(row(R.id.downloadsList, 0), R.id.download_progress_menu, 1);
        answer("R");
        assertEquals("R", DownloadStore.load(app).downloads.get(0).name);
        assertEquals("R", text(row(R.id.downloadsList, 0), R.id.downloadVideoName));
        assertFalse(partial.exists());
        assertEquals(10, new File(dir, "R.mp4").length());
    }

    @Test
    public void completedMenuSharesRenamesAndDeletes() throws Exception {
        // x is added before y, yet the list shows y first, so newer entries lead. Only y has a
        // file on disk.
        CompletedDownloadStore s = CompletedDownloadStore.load(app);
        s.add(app, "x.mp4");
        s.add(app, "y.mp4");
        file("y.mp4", 3);
        open();
        assertEquals("y.mp4", text(row(R.id.dl_completed_list, 0), R.id.dl_completed_name));
        assertEquals("Completed (2)", text(a.getWindow().getDecorView(), R.id.dl_completed_count));

        // Entry 2 shares. The started activity wraps the send intent in EXTRA_INTENT, and that
        // intent's stream is a content URI for y.mp4 rather than a file path.
        menu(row(R.id.dl_completed_list, 0), R.id.dl_completed_menu, 2);
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith("/y.mp4"));

        // Renaming keeps the ".mp4" suffix, so answering "z" yields z.mp4 in both the store and
        // the folder.
        menu(row(R.id.dl_completed_list, 0), R.id.dl_completed_menu, 1);
        answer("z");
        assertEquals("z.mp4", CompletedDownloadStore.load(app).names.get(0));
        assertTrue(new File(dir, "z.mp4").exists());
        // Row 1 is x.mp4, which has no file on disk, so its rename is expected to fail with a
        // toast.
        menu(row(R.id.dl_completed_list, 1), R.id.dl_completed_menu, 1);
        answer("w");
        assertEquals("Failed: Invalid Filename", ShadowToast.getTextOfLatestToast());

        // Entry 0 deletes x.mp4 after confirmation, leaving only z.mp4 and a count of 1.
        menu(row(R.id.dl_completed_list, 1), R.id.dl_completed_menu, 0);
        answer(null);
        assertEquals(Collections.singletonList("z.mp4"), CompletedDownloadStore.load(app).names);
        assertEquals("Completed (1)", text(a.getWindow().getDecorView(), R.id.dl_completed_count));
    }
}
