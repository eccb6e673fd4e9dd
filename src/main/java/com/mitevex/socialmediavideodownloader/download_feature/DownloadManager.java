/*
 * Runs one download at a time on a background thread started by onStartCommand, and a new start
 * cancels any task still running. Static fields share the running service, the active task and the
 * two callbacks with the UI. When a task ends, the main thread clears activeTask, runs the finish
 * or requeue runnable on the downloads fragment unless the task was cancelled, and stops the
 * service for that start id. While bytes arrive, progress is posted at most about every half
 * second.
 */
package com.mitevex.socialmediavideodownloader.download_feature;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.ads.helper.PlatformHostnameVerifier;
import app.ads.helper.PlatformTrustManager;
import app.downloads.progress.DownloadsInProgressFragment;
import app.downloads.progress.FinishDownloadRunnable;
import app.downloads.progress.RequeueDownloadRunnable;

import com.mitevex.socialmediavideodownloader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Downloads the intent's link into the public folder named by application_name as name.type,
 * going on from a partial file when the server answers a Range request with 206.
 */
public class DownloadManager extends Service {
    public static DownloadTask activeTask;
    public static CompletionCallback completionCallback;
    public static RequeueCallback requeueCallback;
    private static DownloadManager running;

    public interface CompletionCallback {}
    public interface RequeueCallback {}

    /**
     * Cancels the transfer and stops the service. The task's posted cleanup still runs and clears
     * activeTask, but it skips both callbacks.
     */
    public static void stopDownload() {
        if (activeTask != null) {
            activeTask.cancel();
        }
        if (running != null) {
            running.stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Kept so stopDownload can reach this instance. onDestroy clears it only while it still
        // points here.
        running = this;
        // A new start replaces the current download. The old task is marked cancelled, so its
        // cleanup runs neither the finish nor the requeue path.
        if (activeTask != null) {
            activeTask.cancel();
        }
        File folder = Environment.getExternalStoragePublicDirectory(getString(R.string.application_name));
        File file = new File(folder, intent.getStringExtra("name") + "." + intent.getStringExtra("type"));
        activeTask = new DownloadTask(intent.getStringExtra("link"), intent.getStringExtra("page"), file, startId);
        new Thread(activeTask).start();
        // Not sticky: if the process is killed, the system does not recreate the service with a
        // null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (running == this) {
            running = null;
        }
        super.onDestroy();
    }

    public class DownloadTask implements Runnable {
        final String link, page;
        final File file;
        final int startId;
        final Handler handler = new Handler(Looper.getMainLooper());
        volatile boolean cancelled;
        volatile HttpURLConnection connection;

        DownloadTask(String link, String page, File file, int startId) {
            this.link = link;
            this.page = page;
            this.file = file;
            this.startId = startId;
        }

        /**
         * Besides setting the flag, this disconnects, so a read waiting on the network can end
         * without waiting for the 30 s read timeout.
         */
        public void cancel() {
            this.cancelled = true;
            HttpURLConnection c = this.connection;
            if (c != null) {
                c.disconnect();
            }
        }

        @Override
        public void run() {
            boolean done;
            try {
                done = this.transfer();
            } catch (Exception e) {
                done = false;
            }
            final boolean finished = done;
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Clears the shared slot only if no newer task has taken it.
                    if (activeTask == DownloadTask.this) {
                        activeTask = null;
                    }
                    if (!cancelled) {
                        if (finished && completionCallback != null) {
                            new FinishDownloadRunnable((DownloadsInProgressFragment) completionCallback).run();
                        } else if (!finished && requeueCallback != null) {
                            new RequeueDownloadRunnable((DownloadsInProgressFragment) requeueCallback).run();
                        }
                    }
                    // stopSelf with a start id stops the service only if no later start has
                    // arrived, so a replacing download keeps it alive.
                    stopSelf(startId);
                }
            });
        }

        boolean transfer() throws Exception {
            // Bytes already on disk set the resume offset: with 8 bytes present, the request asks
            // for bytes=8-.
            long have = this.file.exists() ? this.file.length() : 0;
            HttpURLConnection c = (HttpURLConnection) new URL(this.link).openConnection();
            this.connection = c;
            if (c instanceof HttpsURLConnection) {
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(null, new TrustManager[]{new PlatformTrustManager()}, null);
                ((HttpsURLConnection) c).setSSLSocketFactory(ssl.getSocketFactory());
                ((HttpsURLConnection) c).setHostnameVerifier(new PlatformHostnameVerifier());
            }
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            if (this.page != null) {
                c.setRequestProperty("Referer", this.page);
            }
            if (have > 0) {
                c.setRequestProperty("Range", "bytes=" + have + "-");
            }
            try {
                int code = c.getResponseCode();
                // The partial file already holds everything.
                if (code == 416 && have > 0) {
                    return true;
                }
                // Any code outside 200–299 becomes an exception, which run turns into the requeue
                // path.
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code);
                }
                this.file.getParentFile().mkdirs();
                long lastReport = 0;
                try (InputStream in = c.getInputStream();
                     OutputStream out = new FileOutputStream(this.file, code == HttpURLConnection.HTTP_PARTIAL)) {
                    byte[] buffer = new byte[65536];
                    // The cancel flag is checked before each read, so after a cancel at most the
                    // chunk already read (up to 64 KiB) is written.
                    for (int n; !this.cancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        // The first progress post goes out at once because lastReport starts at 0;
                        // later posts are at least 500 ms apart.
                        if (System.currentTimeMillis() - lastReport > 500) {
                            lastReport = System.currentTimeMillis();
                            this.handler.post(new ProgressRunnable());
                        }
                    }
                }
                // A loop left because of cancel reports false even though the stream ended without
                // error.
                return !this.cancelled;
            } finally {
                c.disconnect();
            }
        }
    }

    // The queue row reads the partial file's length when rebound.
    static class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            // The completion callback is also the downloads fragment. Adapter position 0 is
            // rebound only when that fragment holds at least one download.
            DownloadsInProgressFragment fragment = (DownloadsInProgressFragment) completionCallback;
            if (fragment != null && fragment.downloads != null && fragment.downloads.size() > 0) {
                fragment.getDownloadsAdapter().c(0);
            }
        }
    }
}
