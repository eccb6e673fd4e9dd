/*
 * Robolectric tests that drive the main activity's browser: site tiles, the search bar, the
 * overflow menu, back and home handling, launch links and video detection. Each test starts a
 * local HTTP server that answers every path with headers only. /clip is typed as video, .webm
 * paths as binary and everything else as CSS. launch builds the activity, and the helpers read the
 * first tab's last loaded URL and view visibilities. After each test the server stops and the
 * shared search URL is restored.
 */
package app.downloader.main.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ads.helper.AppUtils;
import app.downloads.DownloadItem;
import app.downloads.store.DownloadStore;
import app.main.database.DatabaseHelper;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    HttpServer server;
    String host, base;
    String searchUrl = AppUtils.searchUrl;
    VideoDownloaderMainActivity activity;

    @Before
    public void serve() throws Exception {
        // Port 0 takes any free port; host and base are then read back from the bound address so
        // the URLs match it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            exchange.getResponseHeaders().set("Content-Type", path.equals("/clip") ? "video/mp4"
                    : path.endsWith(".webm") ? "application/octet-stream" : "text/css");
            exchange.getResponseHeaders().set("Content-Length", "1000");
            // Only headers are needed, since the later test picks up /clip and the .webm path as
            // videos but not the CSS path; a length of -1 sends no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        host = "127.0.0.1:" + server.getAddress().getPort();
        base = "http://" + host;
    }

    @After
    public void stop() {
        server.stop(0);
        // searchUrl is a static shared across tests, so the value captured when the test object
        // was built is put back.
        AppUtils.searchUrl = searchUrl;
    }

    void launch(Intent intent) {
        activity = Robolectric.buildActivity(VideoDownloaderMainActivity.class, intent).setup().get();
    }

    void search(String text) {
        activity.searchBar.setText(text);
        activity.findViewById(R.id.btn_search).performClick();
    }

    WebTabFragment tab() {
        return activity.homeFragment.tabs.get(0);
    }

    String loaded() {
        // The shadow WebView records loadUrl calls without fetching anything, so this is the
        // address the app asked for.
        return shadowOf(tab().webView).getLastLoadedUrl();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void siteTileAndSearchBarLoadPagesInATab() {
        ContentValues site = new ContentValues();
        site.put("id_site", "1");
        site.put("name", "Local");
        site.put("icon", base + "/icon");
        site.put("url", base + "/site");
        site.put("status", 1);
        // A row is written straight into the site table before launch, so the home list shows a
        // tile named Local.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.insert("TABLE_N_SITES", null, site);
        db.close();
        launch(new Intent());

        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.rvVideoSitesList).findViewsWithText(found, "Local", View.FIND_VIEWS_WITH_TEXT);
        View tile = found.get(0);
        // The matching text view sits inside the tile, so the walk goes up through parents to the
        // view holding the click listener.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        assertEquals(base + "/site", loaded());
        assertEquals(base + "/site", activity.searchBar.getText().toString());
        assertEquals(View.VISIBLE, tab().getView().getVisibility());
        assertEquals(View.GONE, visibility(R.id.rvVideoSitesList));
        assertEquals(View.VISIBLE, visibility(R.id.btn_search_cancel));

        activity.findViewById(R.id.btn_search_cancel).performClick();
        assertEquals("", activity.searchBar.getText().toString());
        assertEquals(View.GONE, visibility(R.id.btn_search_cancel));

        search(host + "/typed");
        assertEquals(1, activity.homeFragment.tabs.size());
        assertEquals(base + "/typed", loaded());
    }

    @Test
    public void searchBarTellsAddressesFromWords() {
        launch(new Intent());
        // Set after launch, so the search must read it when the search runs, not at startup.
        AppUtils.searchUrl = base + "/find?q=";
        search(base + "/kept");
        assertEquals(base + "/kept", loaded());
        // Text that is not an address goes to the search URL, with spaces encoded as %20.
        search("funny cats");
        assertEquals(base + "/find?q=funny%20cats", loaded());
        // An empty search URL falls back to the built-in default search address.
        AppUtils.searchUrl = "";
        search("cats");
        assertEquals("https://google.com/search?q=cats", loaded());
    }

    @Test
    public void browserMenuActsOnThePageAndSends() {
        launch(new Intent());
        search(base + "/page");
        WebView web = tab().webView;
        // Two history entries give the WebView somewhere to go back and forward to.
        shadowOf(web).pushEntryToHistory(base + "/one");
        shadowOf(web).pushEntryToHistory(base + "/two");
        activity.findViewById(R.id.btn_settings).performClick();
        // Idling the main looper runs whatever the settings click posted, before the menu content
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup menu = (ViewGroup) activity.powerMenu.a.getContentView();
        // The first three menu entries call reload, back and forward, one each, as the counts
        // below check.
        for (int i = 0; i < 3; i++) {
            menu.getChildAt(i).performClick();
        }
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(1, shadowOf(web).getGoForwardInvocations());

        menu.getChildAt(3).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share entry's text must end with this app's package id, and the rate entry opens the
        // market URL for the same package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
        menu.getChildAt(4).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
    }

    @Test
    public void homeClosesTabsAndBackOnBareHomeHidesBannerThenLeaves() {
        launch(new Intent());
        search(base + "/page");
        WebTabFragment tab = tab();
        activity.findViewById(R.id.btn_home).performClick();
        assertEquals("", activity.searchBar.getText().toString());
        assertTrue(activity.homeFragment.tabs.isEmpty());
        assertFalse(tab.isAdded());

        activity.findViewById(R.id.navigation_home).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.rvVideoSitesList));
        assertEquals(View.VISIBLE, visibility(R.id.ln_how_to_download));

        // On the bare home screen the first back only hides the banner; the second back finishes
        // the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, visibility(R.id.main_banner_container));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWalksPageHistoryThenClosesTheTab() {
        launch(new Intent());
        search(base + "/page");
        WebTabFragment tab = tab();
        shadowOf(tab.webView).pushEntryToHistory(base + "/one");
        shadowOf(tab.webView).pushEntryToHistory(base + "/two");
        // While the page has history, back steps the WebView back and keeps the tab. The next back
        // removes the tab, clears activeWebView and shows the site list.
        activity.onBackPressed();
        assertEquals(1, shadowOf(tab.webView).getGoBackInvocations());
        assertTrue(tab.isAdded());

        activity.onBackPressed();
        assertTrue(activity.homeFragment.tabs.isEmpty());
        assertFalse(tab.isAdded());
        assertNull(WebTabFragment.activeWebView);
        assertEquals(View.VISIBLE, visibility(R.id.rvVideoSitesList));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void linkInLaunchIntentOpensInATabOnce() {
        ActivityController<VideoDownloaderMainActivity> screen = Robolectric.buildActivity(
                VideoDownloaderMainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(base + "/shared"))).setup();
        activity = screen.get();
        assertEquals(base + "/shared", loaded());
        search(base + "/other");
        // Cycling through the lifecycle must not load the launch link again over the page searched
        // since.
        screen.pause().stop().restart().start().resume();
        assertEquals(base + "/other", loaded());
    }

    @Test
    public void backOnAScreenWithNoBackListenerShowsHome() {
        launch(new Intent());
        activity.findViewById(R.id.navigation_downloads).performClick();
        // Home, then back, from the downloads screen must land on the site list even though that
        // screen set no back listener.
        activity.findViewById(R.id.btn_home).performClick();
        activity.onBackPressed();
        assertEquals(View.VISIBLE, visibility(R.id.rvVideoSitesList));
    }

    @Test
    public void videoLoadedByPageIsQueuedForDownload() throws Exception {
        launch(new Intent());
        search(base + "/page");
        WebTabFragment tab = tab();
        for (String path : new String[]{"/style.css", "/clip", "/movie.webm"}) {
            // Resource loads are fed straight to the page's client; of these three, only the two
            // video paths should be collected.
            tab.client.onLoadResource(tab.webView, base + path);
        }
        // Collection completes later, so this polls for up to about 5 s, idling the main looper so
        // posted results land.
        for (int i = 0; i < 500 && tab.videos.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, tab.videos.size());
        assertEquals("webm", tab.videos.get(1).type);
        assertEquals(View.VISIBLE, tab.downloadButton.getVisibility());

        tab.downloadButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 0 queues /clip. The stored item carries the page, the host and the size of
        // 1000 taken from the headers.
        shadowOf(dialog).clickOnItem(0);
        DownloadItem item = DownloadStore.load(activity).downloads.get(0);
        assertEquals(base + "/clip", item.link);
        assertEquals("mp4", item.type);
        assertEquals("1000", item.size);
        assertEquals(base + "/page", item.page);
        assertEquals("127.0.0.1", item.website);
        // The name must hold no slash, since the service joins it with the type into a file path.
        assertFalse(item.chunked || item.name.contains("/"));
        assertEquals("Added to downloads", ShadowToast.getTextOfLatestToast());
    }
}
