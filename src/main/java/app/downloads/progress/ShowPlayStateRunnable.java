/*
 * Puts the queue screen in its stopped look: play icon, the parent told downloads stopped, and the
 * adapter marked paused. With paused set, rows with no known size stop showing an indeterminate
 * bar on their next bind.
 */
package app.downloads.progress;

import com.mitevex.socialmediavideodownloader.R;

public class ShowPlayStateRunnable implements Runnable {
    public final DownloadsInProgressFragment fragment;

    public ShowPlayStateRunnable(DownloadsInProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.startPauseButton.setImageDrawable(this.fragment.K().getDrawable(R.drawable.ic_play));
        ((DownloadsFragment) this.fragment.downloadsScreen).onDownloadsStopped();
        this.fragment.getDownloadsAdapter().paused = true;
    }
}
