/*
 * Runs one browser tab: a WebView whose client hands each newly seen resource link to a single
 * background thread, where VideoCheck sends a HEAD request and decides from the link's extension
 * or the content type whether it is a video. Found videos are posted back to the main thread into
 * videos, which the download button lists in a dialog; picking one moves it into the saved
 * download queue. url must be set before e0 builds the view, and g0 stops the thread and destroys
 * the WebView.
 */
package app.downloader.main.browser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.downloads.DownloadItem;
import app.downloads.store.DownloadStore;
import app.main.MainActivityFragment;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One browser tab. Every resource its pages load is checked off the main thread; videos among them
 * are offered for download through the tab's download button.
 */
public class WebTabFragment extends MainActivityFragment implements VideoDownloaderMainActivity.BackPressListener,
        View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Shared by all tabs: the WebView on screen. It is cleared here only when this tab's own
     * WebView is destroyed.
     */
    public static WebView activeWebView;
    /**
     * Lower-case extensions that mark a link as a video without asking for the server's content
     * type.
     */
    static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "webm", "3gp", "mkv", "mov", "m4v", "avi", "flv");

    /**
     * Address loaded when the view is built, so it must be set before e0 runs.
     */
    public String url;
    public WebView webView;
    public View downloadButton;
    /**
     * Videos found on this tab's pages. It is changed only on the main thread.
     */
    public final List<DownloadItem> videos = new ArrayList<>();
    /**
     * Every link already handed to a check. add returns false for a repeat, so each link is
     * checked at most once per tab, even on later pages.
     */
    final Set<String> checked = new HashSet<>();
    /**
     * One thread, so checks run one after another in the order links were seen.
     */
    final ExecutorService network = Executors.newSingleThreadExecutor();

    public final WebViewClient client = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String link) {
            if (checked.add(link)) {
                // The page address and title are read now, so the item keeps the page the link was
                // loaded from.
                network.execute(new VideoCheck(link, view.getUrl(), view.getTitle()));
            }
        }
    };

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_tab, container, false);
        webView = view.findViewById(R.id.web_tab_page);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(client);
        downloadButton = view.findViewById(R.id.web_tab_download);
        downloadButton.setOnClickListener(this);
        // Loading starts only after the client is set, so the first page's resources are checked
        // too.
        webView.loadUrl(url);
        return view;
    }

    @Override
    public void onBack() {
        // Back steps through the page history first. At its start the whole tab is closed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getMainActivity().homeFragment.closeTab(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the page while the app is hidden; HomeFragment.resumeTabs resumes it.
        webView.onPause();
    }

    @Override
    public void g0() {
        // Queued checks are dropped and the running one is interrupted before the WebView is
        // destroyed.
        network.shutdownNow();
        // Only this tab's WebView is cleared, so another tab on screen keeps its place.
        if (activeWebView == webView) {
            activeWebView = null;
        }
        webView.destroy();
        this.O = true;
    }

    // The download button lists the videos found, with their sizes.
    @Override
    public void onClick(View view) {
        // Labels keep the indexes of videos, and the dialog click relies on that to remove the
        // right item.
        String[] labels = new String[videos.size()];
        for (int i = 0; i < labels.length; i++) {
            DownloadItem item = videos.get(i);
            // size is a decimal byte string, e.g. "1500000", which is parsed and shown in a short
            // form in MB.
            labels[i] = item.name + " (" + (item.size == null ? O(R.string.browser_size_unknown)
                    : Formatter.formatShortFileSize(r(), Long.parseLong(item.size))) + ")";
        }
        new AlertDialog.Builder(r()).setTitle(R.string.browser_videos_found).setItems(labels, this).show();
    }

    // A chosen video joins the saved download queue and leaves the list.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the row index, and it equals the item's index in videos.
        DownloadItem item = videos.remove(which);
        // The store is loaded fresh, changed and saved at once, so the queue on disk gets the
        // item.
        DownloadStore store = DownloadStore.load(r());
        // The name is replaced by what the store's uniqueName returns for this name and type,
        // before the item is added.
        item.name = store.uniqueName(item.name, item.type);
        store.downloads.add(item);
        store.save(r());
        if (videos.isEmpty()) {
            downloadButton.setVisibility(View.GONE);
        }
        Toast.makeText(r(), R.string.browser_video_added, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the server for a resource's type and size; a video (type video/* or a video file
     * extension) is added to the tab's list on the main thread.
     */
    class VideoCheck implements Runnable {
        /**
         * Page address and title as they were when the link loaded, not when the check runs.
         */
        final String link, page, title;

        VideoCheck(String link, String page, String title) {
            this.link = link;
            this.page = page;
            this.title = title;
        }

        @Override
        public void run() {
            String contentType = null;
            // -1 means an unknown length, both when the server sends none and when the request
            // fails.
            long size = -1;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                // A HEAD request reads only the headers, so the file itself is not fetched.
                connection.setRequestMethod("HEAD");
                // 15-second limits for connecting and for reading, so one slow server holds the
                // single check thread for a bounded time.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // A failure anywhere in this block leaves contentType null and size -1.
                contentType = connection.getContentType();
                size = connection.getContentLengthLong();
                connection.disconnect();
            } catch (IOException e) {
                Log.e("VideoCheck", link + ": " + e);
            }
            // The extension comes from the link itself, e.g. ".../clip.MP4" gives "mp4" after
            // lower-casing.
            String extension = MimeTypeMap.getFileExtensionFromUrl(link).toLowerCase();
            if (!VIDEO_EXTENSIONS.contains(extension)) {
                // Without a listed extension the content type decides. A missing or non-video type
                // ends the check with nothing added.
                if (contentType == null || !contentType.startsWith("video/")) {
                    return;
                }
                // The subtype becomes the extension: "video/mp4; codecs=avc1" loses its
                // six-character prefix, giving "mp4; codecs=avc1", then "mp4".
                extension = contentType.substring(6).split(";")[0].trim();
            }
            final DownloadItem item = new DownloadItem();
            // The page title names the item. Without one, the link's last path segment is used
            // minus its final extension, e.g. "/v/clip.mp4" gives "clip".
            item.name = title != null && !title.isEmpty() ? title
                    : String.valueOf(Uri.parse(link).getLastPathSegment()).replaceFirst("\\.[^.]*$", "");
            // Characters not allowed in file names become underscores: "A/B: C" gives "A_B_ C".
            item.name = item.name.replaceAll("[\\\\/:*?\"<>|]", "_");
            item.link = link;
            item.type = extension;
            // size stays null when unknown, and the download list then shows it as unknown size.
            item.size = size >= 0 ? String.valueOf(size) : null;
            item.page = page;
            item.website = Uri.parse(page).getHost();
            item.chunked = false;
            // videos and the button are touched only on the main thread, so the result is posted
            // there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    videos.add(item);
                    downloadButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
