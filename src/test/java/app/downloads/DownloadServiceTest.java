/*
 * Robolectric tests for the download service and the queue store, run against a local HTTP server.
 * The server records each Range header it receives. It answers /bad paths with 404, honours Range
 * on /r paths with 206 and sends everything else in full with 200, while /slow paths wait on a
 * latch. Queue tests start downloads from the downloads screen, then run each service intent the
 * app issued and poll until activeTask clears. The proxy properties send any HTTPS request to
 * localhost port 1.
 */
package app.downloads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.os.*;
import app.downloads.progress.*;
import app.downloads.store.*;
import com.mitevex.socialmediavideodownloader.*;
import com.mitevex.socialmediavideodownloader.download_feature.DownloadManager;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import android.view.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    Application app = RuntimeEnvironment.getApplication();
    File folder = Environment.getExternalStoragePublicDirectory(app.getString(R.string.application_name));
    byte[] body = "0123456789abcdefghij".getBytes();
    HttpServer server;
    List<String> ranges = new ArrayList<>();
    CountDownLatch hold = new CountDownLatch(1);

    @Before
    public void serve() throws IOException {
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "1");
        // The callbacks are statics on the service, so values left by an earlier test are cleared.
        DownloadManager.completionCallback = null;
        DownloadManager.requeueCallback = null;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            if (ex.getRequestURI().getPath().startsWith("/slow")) {
                try { hold.await(10, TimeUnit.SECONDS); } catch (InterruptedException e) { }
            }
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            boolean honour = range != null && ex.getRequestURI().getPath().startsWith("/r");
            // Non-digits are stripped, so bytes=8- gives 8 and the reply carries body bytes 8 to
            // 19.
            int from = honour ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
            int code = ex.getRequestURI().getPath().startsWith("/bad") ? 404 : honour ? 206 : 200;
            // The body is 20 bytes, so the length is 20 minus the offset; a 404 sends headers
            // only.
            ex.sendResponseHeaders(code, code == 404 ? -1 : body.length - from);
            if (code != 404) ex.getResponseBody().write(body, from, body.length - from);
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() { server.stop(0); }

    String url(String path) { return "http://127.0.0.1:" + server.getAddress().getPort() + path; }

    DownloadItem item(String name, String path) {
        DownloadItem i = new DownloadItem();
        i.name = name; i.type = "mp4"; i.link = url(path); i.size = "20";
        return i;
    }

    void runService(Intent intent) throws InterruptedException {
        // startCommand(0, 1) passes start id 1, which the task later hands to stopSelf.
        Robolectric.buildService(DownloadManager.class, intent).create().startCommand(0, 1);
        awaitService();
    }

    void awaitService() throws InterruptedException {
        // Polls up to 1500 × 10 ms, idling the main looper so the task's posted cleanup can clear
        // activeTask.
        for (int i = 0; i < 1500 && DownloadManager.activeTask != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(DownloadManager.activeTask);
    }

    /**
     * Each step through the queue shows up as a service intent started on the application.
     */
    Intent next() { return shadowOf(app).getNextStartedService(); }

    @Test
    public void serviceDownloadsTheQueueAndSetsAFailedItemAside() throws Exception {
        DownloadStore store = DownloadStore.load(app);
        store.downloads.addAll(Arrays.asList(item("a", "/a"), item("b", "/bad"), item("c", "/c")));
        store.save(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoDownloaderMainActivity a = Robolectric.buildActivity(VideoDownloaderMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the downloads screen, whose start button issues the first service intent, for the
        // head item.
        a.bubbleClickListener.a(R.id.navigation_downloads);
        a.findViewById(R.id.downloadsStartPauseButton).performClick();

        runService(next());
        assertArrayEquals(body, Files.readAllBytes(new File(folder, "a.mp4").toPath()));
        Intent second = next();
        assertEquals("b", second.getStringExtra("name"));
        // The 404 item fails and a dialog appears; the item is set aside instead of retried, so
        // the next intent is for c.
        runService(second);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        runService(next());
        // Newest first: c finished after a.
        assertEquals(Arrays.asList("c.mp4", "a.mp4"), CompletedDownloadStore.load(app).names);
        assertTrue(DownloadStore.load(app).downloads.isEmpty());
        assertNull(next());
    }

    @Test
    public void deletingAWaitingItemLeavesTheRunningDownloadGoing() throws Exception {
        DownloadStore store = DownloadStore.load(app);
        store.downloads.addAll(Arrays.asList(item("a", "/slow"), item("b", "/b")));
        store.save(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoDownloaderMainActivity a = Robolectric.buildActivity(VideoDownloaderMainActivity.class).setup().get();
        a.bubbleClickListener.a(R.id.navigation_downloads);
        a.findViewById(R.id.downloadsStartPauseButton).performClick();
        // Started without waiting, so the /slow request is held on the latch while the waiting
        // item is deleted through its row menu.
        Robolectric.buildService(DownloadManager.class, next()).create().startCommand(0, 1);

        View row = ((ViewGroup) ((ViewGroup) a.findViewById(R.id.downloadsList)).getChildAt(0)).getChildAt(1);
        row.findViewById(R.id.download_progress_menu).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Releasing the latch lets a finish; the deleted item is never downloaded, so only a.mp4
        // is recorded.
        hold.countDown();
        awaitService();
        assertEquals(Arrays.asList("a.mp4"), CompletedDownloadStore.load(app).names);
        assertTrue(DownloadStore.load(app).downloads.isEmpty());
    }

    @Test
    public void uniqueNameSkipsQueuedNamesAndSavedFilesOfTheSameType() throws IOException {
        DownloadStore store = DownloadStore.load(app);
        store.downloads.add(item("v", "/v"));
        // v is queued and v 1.mp4 exists on disk, so the first free mp4 name is v 2, while webm
        // has no clash.
        new File(folder, "v 1.mp4").createNewFile();
        assertEquals("v 2", store.uniqueName("v", "mp4"));
        assertEquals("v", store.uniqueName("v", "webm"));
    }

    @Test
    public void partialFileResumesWhenTheServerHonoursRangeElseStartsOver() throws Exception {
        for (String path : new String[]{"/r", "/plain"}) {
            File f = new File(folder, path.substring(1) + ".mp4");
            // Eight bytes already on disk make the service send bytes=8- on both runs.
            Files.write(f.toPath(), Arrays.copyOf(body, 8));
            Intent intent = new Intent(app, DownloadManager.class).putExtra("link", url(path))
                    .putExtra("name", path.substring(1)).putExtra("type", "mp4");
            runService(intent);
            // /r appends the 12-byte 206 reply, and /plain's 200 reply rewrites the file; both end
            // as the full 20 bytes.
            assertArrayEquals(body, Files.readAllBytes(f.toPath()));
        }
        assertEquals(Arrays.asList("bytes=8-", "bytes=8-"), ranges);
    }
}
