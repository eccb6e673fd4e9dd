/*
 * Shows the download queue as a list and drives the download service from it. Items live in
 * downloads, the same list object as downloadStore.downloads. Row 0 is the item
 * startDownloadService passes to the service, and the later rows wait their turn. The start/pause
 * button either starts the service, asking for storage write permission from Android M on, or
 * stops the download, depending on the t.x0 check for DownloadManager. Rows show progress from the
 * size of the file on disk, and each row's menu hands delete and rename to
 * DownloadItemMenuListener. FinishDownloadRunnable, RequeueDownloadRunnable and
 * ShowPlayStateRunnable update this fragment's button, list and adapter.
 */
package app.downloads.progress;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.helper.RenameDialog;
import app.downloads.DownloadItem;
import app.downloads.DownloadsCallback;
import app.downloads.PermissionRequester;
import app.downloads.store.DownloadStore;
import app.main.MainActivityFragment;

import b.b.p.j0;
import b.z.t;

import com.mitevex.socialmediavideodownloader.GlobalApplication;
import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.download_feature.DownloadManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadsInProgressFragment 
        extends MainActivityFragment
        implements DownloadManager.CompletionCallback, 
                   DownloadManager.RequeueCallback {

    public RecyclerView downloadsRecyclerView;
    public List<DownloadItem> downloads;
    public FloatingActionButton startPauseButton;
    public DownloadStore downloadStore;
    /**
     * Cast to DownloadsFragment wherever it is used, so it must hold one.
     */
    public DownloadsCallback downloadsScreen;
    /**
     * Receives the copy of the head item that RequeueDownloadRunnable takes out of the queue.
     */
    public DownloadSelectionCallback queueListener;
    /**
     * Cast to CompletedDownloadsFragment when FinishDownloadRunnable moves a finished item into
     * the completed list.
     */
    public CompletedListCallback mediaFragment;
    /**
     * Cast to DownloadsFragment to call onProgressListChanged after the queue changes.
     */
    public QueueCountCallback stateListener;
    /**
     * Kept across e0 calls so the list, adapter and button listener are built only once.
     */
    public View rootView;
    /**
     * Set while a rename dialog from a row menu is open; FinishDownloadRunnable dismisses it if it
     * is showing.
     */
    public RenameDialog renameDialog;

    // Builds the queue list and the start/pause button once, then registers with the download manager.
    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.R0(true);
        // The store is reloaded on every e0, even when rootView is reused; the existing adapter
        // reads this.downloads when binding, so it picks up the new list.
        this.downloadStore = DownloadStore.load(r());
        // downloads is the same list object as downloadStore.downloads, so an edit through either
        // field changes the other.
        this.downloads = this.downloadStore.downloads;

        // Only the first call inflates and wires views; later calls return the same rootView.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.downloads_in_progress, container, false);

            this.downloadsRecyclerView = this.rootView.findViewById(R.id.downloadsList);
            this.downloadsRecyclerView.setLayoutManager(new LinearLayoutManager(r()));
            this.downloadsRecyclerView.setAdapter(new DownloadsAdapter());
            this.downloadsRecyclerView.setHasFixedSize(true);
            this.downloadsRecyclerView.g(
                    t.V(this.r()));

            this.startPauseButton = this.rootView.findViewById(R.id.downloadsStartPauseButton);
            this.startPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!t.x0(DownloadManager.class, DownloadsInProgressFragment.this.r().getApplicationContext())) {
                        // From Android M the write permission is requested at runtime, and the
                        // service starts only in onPermissionGranted, under request code 4444.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            new PermissionRequester(DownloadsInProgressFragment.this.r()) {
                                @Override
                                public void onPermissionGranted() {
                                    DownloadsInProgressFragment.this.startDownloadService();
                                }
                            }.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4444);
                        } else {
                            DownloadsInProgressFragment.this.startDownloadService();
                        }
                        // Returning here skips the stop below; the start path never stops a
                        // download.
                        return;
                    }
                    // The stop path: the download is stopped and ShowPlayStateRunnable is queued
                    // to show the play icon and mark the adapter paused.
                    DownloadManager.stopDownload();
                    DownloadsInProgressFragment.this.r().runOnUiThread(new ShowPlayStateRunnable(DownloadsInProgressFragment.this));
                }
            });
        }

        // These are static fields, so only the last fragment to build its view receives
        // completion and requeue calls. g0 clears them, and a reused view registers again.
        DownloadManager.completionCallback = this;
        DownloadManager.requeueCallback = this;

        return this.rootView;
    }

    // Refreshes the whole list and the queue count.
    @Override
    public void s0() {
        this.O = true;
        this.downloadsRecyclerView.getAdapter().a.b();
        ((DownloadsFragment) this.stateListener).onProgressListChanged();
    }

    // Shows the pause or play icon depending on whether the download service runs.
    @Override
    public void w0(View view, Bundle savedInstanceState) {
        boolean isRunning = t.x0(DownloadManager.class, r().getApplicationContext());

        if (isRunning) {
            this.startPauseButton.setImageDrawable(
                    K().getDrawable(R.drawable.pause));
            // paused steers row binding: while it is false, rows with no known size show an
            // indeterminate bar.
            this.getDownloadsAdapter().paused = false;
            DownloadsFragment callback = (DownloadsFragment) this.downloadsScreen;
            callback.r().runOnUiThread(callback.downloadsStartedRunnable);
        } else {
            this.startPauseButton.setImageDrawable(
                    K().getDrawable(R.drawable.ic_play));
            this.getDownloadsAdapter().paused = true;
            ((DownloadsFragment) this.downloadsScreen).onDownloadsStopped();
        }
    }

    // Unregisters from the download manager.
    @Override
    public void g0() {
        DownloadManager.completionCallback = null;
        DownloadManager.requeueCallback = null;
        this.O = true;
    }

    /**
     * Rows are bound straight from the outer downloads list, and a() returns its size, so the list
     * must already be changed when the adapter is told of a removal or change.
     */
    public class DownloadsAdapter extends RecyclerView.e_2
    {
        /**
         * Starts at -1; in e, the row whose f() value equals it is made invisible.
         */
        public int selectedPosition = -1;
        /**
         * True while downloads are stopped; set by w0, startDownloadService and
         * ShowPlayStateRunnable.
         */
        public boolean paused;

        @Override
        public void e(RecyclerView.a0 holder, int position) {
            DownloadItemViewHolder viewHolder = (DownloadItemViewHolder) holder;
            DownloadItem item = DownloadsInProgressFragment.this.downloads.get(position);

            viewHolder.nameText.setText(item.name);
            String extension = "." + item.type;
            // The file is application_name folder plus name.type, the same path the row menu
            // renames.
            File downloadFile = new File(Environment.getExternalStoragePublicDirectory(
                    viewHolder.getFragment().O(R.string.application_name)),
                    item.name + extension);

            // Without a file the bar sits at 0; with a known size the text reads like "0KB / 12 MB
            // 0%", otherwise "0kB".
            if (!downloadFile.exists()) {
                // size is a string of bytes; Long.parseLong throws NumberFormatException if it
                // holds anything else.
                if (item.size != null) {
                    viewHolder.progressText.setText(
                            "0KB / " + Formatter.formatShortFileSize(
                                    viewHolder.getFragment().r(), Long.parseLong(item.size)) + " 0%");
                } else {
                    viewHolder.progressText.setText("0kB");
                }
                viewHolder.progressBar.setIndeterminate(false);
                viewHolder.progressBar.setProgress(0);
            } else {
                if (item.size != null) {
                    long fileSize = downloadFile.length();
                    String currentFormattedString = Formatter.formatFileSize(viewHolder.getFragment().r(), fileSize);
                    // Worked example: 5,000,000 bytes on disk of a size of 20,000,000 gives 25.0,
                    // shown as 25.00% with the bar at 25.
                    double percentage = (fileSize * 100.0) / Long.parseLong(item.size);
                    // Capped so a file larger than the recorded size never reports over 100%.
                    if (percentage > 100.0){
                        percentage = 100.0;
                    }
                    // The pattern pads to two integer digits, so 5.5 prints as 05.50 and 100
                    // prints as 100.00.
                    String formattedPercentage = new DecimalFormat("00.00").format(percentage);
                    viewHolder.progressBar.setIndeterminate(false);
                    // The cast truncates, so 99.99 puts the bar at 99.
                    viewHolder.progressBar.setProgress((int) percentage);
                    String currentFormattedTotalSizeString = currentFormattedString + " / "
                                + Formatter.formatFileSize(viewHolder.getFragment().r(), Long.parseLong(item.size)) + " " + formattedPercentage + "%";
                    viewHolder.progressText.setText(currentFormattedTotalSizeString);
                } else {
                    // With no known size only the bytes so far are shown, and the bar spins unless
                    // the adapter is paused.
                    long fileSize = downloadFile.length();
                    String formattedTotalSizeString = Formatter.formatShortFileSize(
                            viewHolder.getFragment().r(), fileSize);
                    viewHolder.progressText.setText(formattedTotalSizeString);
                    if (!viewHolder.getFragment().getDownloadsAdapter().paused) {
                        if (!viewHolder.progressBar.isIndeterminate()) {
                            viewHolder.progressBar.setIndeterminate(true);
                        }
                    } else {
                        viewHolder.progressBar.setIndeterminate(false);
                    }
                }
            }

            if (viewHolder.getFragment().getDownloadsAdapter().selectedPosition == viewHolder.f()) {
                viewHolder.b_4.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.b_4.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public RecyclerView.a0 f(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(DownloadsInProgressFragment.this.r());
            View view = layoutInflater.inflate(R.layout.downloads_in_progress_item, parent, false);
            return new DownloadItemViewHolder(view);
        }

        @Override
        public int a() {
            return DownloadsInProgressFragment.this.downloads.size();
        }
    }

    /**
     * Holds one row's views, caps the name width after the first layout, and opens that row's
     * delete/rename popup.
     */
    public class DownloadItemViewHolder extends RecyclerView.a0 implements ViewTreeObserver.OnGlobalLayoutListener
    {
        public TextView nameText;
        public ProgressBar progressBar;
        public TextView progressText;

        /**
         * Guards onGlobalLayout so the width cap is applied once per holder.
         */
        public boolean widthApplied;
        public int textMaxWidth;

        public DownloadItemViewHolder(View itemView) {
            super(itemView);
            this.widthApplied = false;
            this.nameText = itemView.findViewById(R.id.downloadVideoName);
            this.progressBar = itemView.findViewById(R.id.downloadProgressBar);
            this.progressText = itemView.findViewById(R.id.downloadProgressText);

            // Registered here and removed inside onGlobalLayout once the row has a non-zero width.
            this.b_4.getViewTreeObserver().addOnGlobalLayoutListener(this);

            this.b_4.findViewById(R.id.download_progress_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order matters: delete is added first and rename second, matching positions 0
                    // and 1 in DownloadItemMenuListener.
                    List<Map<String, Object>> data = new ArrayList<>();
                    Map<String, Object> mapDelete = new HashMap<>();
                    mapDelete.put("item_title", getFragment().O(R.string.delete));
                    data.add(mapDelete);

                    Map<String, Object> mapRename = new HashMap<>();
                    mapRename.put("item_title", getFragment().O(R.string.rename));
                    data.add(mapRename);

                    j0 popup = new j0(
                            getFragment().v());
                    SimpleAdapter adapter = new MenuItemAdapter(getFragment().v(),
                            data,
                            R.layout.media_menu_item,
                            new String[]{"item_title"},
                            new int[]{R.id.item_text});
                    popup.B = view;
                    popup.o(adapter);
                    // 140dp wide, right-aligned with the menu button
                    int popupWidth = (int)(getFragment().v().getResources().getDisplayMetrics().density * 140.0f + 0.5f);
                    popup.o = popupWidth;
                    // The listener gets both the holder and the popup so it can read the row and
                    // close the popup afterwards.
                    popup.C = new DownloadItemMenuListener(DownloadItemViewHolder.this, popup);
                    popup.p_3 = view.getWidth() - popupWidth;
                    popup.show();
                }
            });
        }

        @Override
        public void onGlobalLayout() {
            // This runs on layout passes until it acts once. A width of 0 means the row is not
            // laid out yet. Once the width is applied, the listener removes itself.
            if (this.widthApplied || this.b_4.getWidth() == 0) return;
            // At density 2.0, 35dp is 70 px, so a 1080 px row caps the name at 1010 px.
            int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0f, DownloadsInProgressFragment.this.r().getResources().getDisplayMetrics());
            this.textMaxWidth = this.b_4.getMeasuredWidth() - padding;
            this.nameText.setMaxWidth(this.textMaxWidth);
            this.widthApplied = true;
            this.b_4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        /**
         * Draws each menu row to add an icon, chosen by comparing the title with the delete and
         * rename strings; a title matching neither gets no icon set.
         */
        public class MenuItemAdapter extends SimpleAdapter {
            public MenuItemAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) { super(context, data, resource, from, to); }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled view is reused, and only a null one is inflated.
                if (view == null)
                    view = DownloadsInProgressFragment.this.C().inflate(R.layout.media_menu_item, null);
                HashMap hashMap = (HashMap)getItem(position);
                ((TextView)view.findViewById(R.id.item_text)).setText((String)hashMap.get("item_title"));
                if (hashMap.get("item_title").equals(DownloadsInProgressFragment.this.O(R.string.delete))) {
                    ((ImageView)view.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_delete);
                } else if (hashMap.get("item_title").equals(DownloadsInProgressFragment.this.O(R.string.rename))) {
                    ((ImageView)view.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_rename);
                }
                return view;
            }
        }

        final DownloadsInProgressFragment getFragment() {
            return DownloadsInProgressFragment.this;
        }
    }

    /**
     * Edits made through downloads are written out only when this is called.
     */
    public void saveDownloads() {
        this.downloadStore.save(this.r());
    }

    public DownloadsAdapter getDownloadsAdapter() {
        return (DownloadsAdapter) this.downloadsRecyclerView.getAdapter();
    }

    /**
     * Sends the head of the queue to the service using the application's shared downloadIntent.
     * Its extras are overwritten on each call, so it carries the latest head. With an empty queue
     * nothing happens and the button keeps its current icon.
     */
    public void startDownloadService() {
        Intent downloadIntent = ((GlobalApplication) this.r().getApplication()).downloadIntent;
        if (this.downloads.size() > 0) {
            DownloadItem downloadItem = this.downloads.get(0);
            downloadIntent.putExtra("link", downloadItem.link);
            downloadIntent.putExtra("name", downloadItem.name);
            downloadIntent.putExtra("type", downloadItem.type);
            downloadIntent.putExtra("size", downloadItem.size);
            downloadIntent.putExtra("page", downloadItem.page);
            downloadIntent.putExtra("chunked", downloadItem.chunked);
            downloadIntent.putExtra("website", downloadItem.website);
            ((GlobalApplication) this.r().getApplication()).startService(downloadIntent);

            // runOnUiThread runs the block at once when already on the UI thread, otherwise it
            // queues it.
            DownloadsInProgressFragment.this.r().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startPauseButton.setImageDrawable(
                            K().getDrawable(R.drawable.pause));
                    getDownloadsAdapter().paused = false;
                }
            });

            DownloadsFragment callback = (DownloadsFragment) this.downloadsScreen;
            callback.r().runOnUiThread(callback.downloadsStartedRunnable);
        }
    }

    /**
     * The only callback here with a method; RequeueDownloadRunnable calls it with the item it
     * takes out of the queue.
     */
    public interface DownloadSelectionCallback {
        void onDownloadQueued(DownloadItem item);
    }

    /**
     * Empty types; the fields declared with them are cast to concrete fragments where used.
     */
    public interface CompletedListCallback {}
    public interface QueueCountCallback {}

}
