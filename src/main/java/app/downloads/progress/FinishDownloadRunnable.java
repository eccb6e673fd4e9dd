/*
 * Takes the head item out of the download queue, adds it to the completed list, and starts the
 * service on the next item. First it closes any open rename dialog, since that dialog's callback
 * indexes the queue by a row it captured earlier, and removing row 0 shifts every later row down
 * by one. The button then shows play, and the parent is told downloads stopped. The queue is saved
 * before the completed store adds the entry, and both lists' adapters and counts are updated.
 */
package app.downloads.progress;

import app.downloads.store.CompletedDownloadStore;

import com.mitevex.socialmediavideodownloader.R;

public class FinishDownloadRunnable implements Runnable {
    public final DownloadsInProgressFragment fragment;

    public FinishDownloadRunnable(DownloadsInProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.renameDialog != null && this.fragment.renameDialog.dialog.isShowing()) {
            this.fragment.renameDialog.dialog.dismiss();
        }
        this.fragment.startPauseButton.setImageDrawable(
                this.fragment.K().getDrawable(R.drawable.ic_play));
        ((DownloadsFragment) this.fragment.downloadsScreen).onDownloadsStopped();
        if (this.fragment.downloads.size() > 0) {
            String name = this.fragment.downloads.get(0).name;
            String type = this.fragment.downloads.get(0).type;
            this.fragment.downloads.remove(0);
            this.fragment.saveDownloads();
            // Move the finished file into the completed list.
            CompletedDownloadsFragment completedFragment = (CompletedDownloadsFragment) this.fragment.mediaFragment;
            // A null store is replaced by a new empty one before the entry is added.
            if (completedFragment.completedStore == null) {
                completedFragment.completedStore = new CompletedDownloadStore();
            }
            // Entries are stored as name.type, the form CompletedItemMenuListener splits back into
            // fileName and fileType.
            completedFragment.completedStore.add(completedFragment.r(), name + "." + type);
            // Points completedNames at the store's names so the completed adapter reads the
            // updated list.
            completedFragment.completedNames = completedFragment.completedStore.names;
            completedFragment.completedRecyclerView.getAdapter().a.d(0, 1);
            ((DownloadsFragment) completedFragment.downloadsScreen).onCompletedListChanged();
            this.fragment.getDownloadsAdapter().d(0);
            ((DownloadsFragment) this.fragment.stateListener).onProgressListChanged();
        }
        // Runs even when the queue was empty, in which case startDownloadService does nothing.
        this.fragment.startDownloadService();
    }
}
