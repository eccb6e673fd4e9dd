/*
 * Moves the head item out of the queue and hands a copy to queueListener, then starts the service
 * on the new head. The copy takes name, link, page, size and type only, so chunked and website
 * stay as the new DownloadItem sets them.
 */
package app.downloads.progress;

import app.downloads.DownloadItem;

import com.mitevex.socialmediavideodownloader.R;

public class RequeueDownloadRunnable implements Runnable {
    public final DownloadsInProgressFragment fragment;

    public RequeueDownloadRunnable(DownloadsInProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.startPauseButton.setImageDrawable(this.fragment.K().getDrawable(R.drawable.ic_play));
        ((DownloadsFragment) this.fragment.downloadsScreen).onDownloadsStopped();
        if (this.fragment.downloads.size() > 0) {
            DownloadItem item = new DownloadItem();
            item.name = this.fragment.downloads.get(0).name;
            item.link = this.fragment.downloads.get(0).link;
            item.page = this.fragment.downloads.get(0).page;
            item.size = this.fragment.downloads.get(0).size;
            item.type = this.fragment.downloads.get(0).type;

            // Removed and saved before the listener runs, so if the listener throws, the exception
            // is swallowed, the item is still out of the queue, and the adapter and count updates
            // are skipped.
            this.fragment.downloads.remove(0);
            this.fragment.saveDownloads();
            try {
                this.fragment.queueListener.onDownloadQueued(item);
                this.fragment.getDownloadsAdapter().d(0);
                ((DownloadsFragment) this.fragment.stateListener).onProgressListChanged();

            } catch (Exception e) {
            }

        }
        // Runs whether or not anything was requeued; with an empty queue it does nothing.
        this.fragment.startDownloadService();
    }
}
