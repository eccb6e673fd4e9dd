/*
 * Builds the Downloads screen once and wires its two child lists back to it: the completed list
 * reports its count, and the queue is given this fragment as its listeners for state, counts and
 * failed downloads. Each child gets its callbacks before the transaction that adds them is
 * committed. When this screen is removed, g0 removes both children in one transaction.
 */
package app.downloads.progress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.downloads.DownloadItem;
import app.downloads.DownloadsCallback;
import app.main.MainActivityFragment;

import b.m.d.l0;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

/**
 * The Downloads screen: the queue above, the completed list below, each with its count. The two
 * lists are added to the activity's manager into this screen's containers and leave with it.
 */
public class DownloadsFragment extends MainActivityFragment implements VideoDownloaderMainActivity.BackPressListener,
        DownloadsCallback, DownloadsInProgressFragment.DownloadSelectionCallback, DownloadsInProgressFragment.QueueCountCallback {

    public View downloadsView;
    /**
     * The two count labels and the notice shown while downloads run.
     */
    public TextView queueCount, completedCount, runningText;
    public DownloadsInProgressFragment queueFragment;
    public CompletedDownloadsFragment completedFragment;

    /**
     * Makes the running notice visible; onDownloadsStopped hides it again.
     */
    public Runnable downloadsStartedRunnable = new Runnable() {
        @Override
        public void run() {
            runningText.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once and then reused, so the children are created and added only
        // the first time.
        if (this.downloadsView == null) {
            this.downloadsView = inflater.inflate(R.layout.downloads_screen, container, false);
            this.queueCount = this.downloadsView.findViewById(R.id.dl_queue_count);
            this.completedCount = this.downloadsView.findViewById(R.id.dl_completed_count);
            this.runningText = this.downloadsView.findViewById(R.id.dl_running_text);
            getMainActivity().setBackListener(this);

            this.completedFragment = new CompletedDownloadsFragment();
            // Callbacks are set before the children are added, since the completed list casts
            // downloadsScreen in its own e0.
            this.completedFragment.downloadsScreen = this;
            this.queueFragment = new DownloadsInProgressFragment();
            this.queueFragment.downloadsScreen = this;
            this.queueFragment.stateListener = this;
            // The queue gets the completed list as mediaFragment, and this screen for state and
            // count changes.
            this.queueFragment.mediaFragment = this.completedFragment;
            this.queueFragment.queueListener = this;
            // Runs once this screen's view is in place (the add of this fragment is still running).
            l0 transaction = new b.m.d.a_2(C);
            transaction.f(R.id.dl_completed_container, this.completedFragment, null, 1);
            transaction.f(R.id.dl_queue_container, this.queueFragment, null, 1);
            transaction.c();
        }
        return this.downloadsView;
    }

    @Override
    public void g0() {
        this.O = true;
        // Only a real removal takes the children out; a view destroyed for other reasons keeps
        // them.
        if (isRemoving()) {
            l0 transaction = new b.m.d.a_2(C);
            transaction.g(this.queueFragment);
            transaction.g(this.completedFragment);
            transaction.c();
        }
    }

    @Override
    public void onBack() {
        closeScreen();
    }

    public void onDownloadsStopped() {
        this.runningText.setVisibility(View.GONE);
    }

    public void onProgressListChanged() {
        // The queue list's size fills the text, e.g. three queued items put 3 into dl_in_progress.
        this.queueCount.setText(getString(R.string.dl_in_progress, this.queueFragment.downloads.size()));
    }

    public void onCompletedListChanged() {
        // Counts completedNames, so it has to be called after each change to that list.
        this.completedCount.setText(getString(R.string.dl_completed, this.completedFragment.completedNames.size()));
    }

    // A failed download is offered again; only the user's Retry puts it back, at the end of the queue.
    @Override
    public void onDownloadQueued(final DownloadItem item) {
        new AlertDialog.Builder(r()).setMessage(getString(R.string.dl_failed, item.name))
                .setPositiveButton(R.string.dl_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The item goes to the end of the queue and is saved, then the list and
                        // the count are refreshed. Cancel leaves it out.
                        queueFragment.downloads.add(item);
                        queueFragment.saveDownloads();
                        queueFragment.getDownloadsAdapter().a.b();
                        onProgressListChanged();
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }
}
