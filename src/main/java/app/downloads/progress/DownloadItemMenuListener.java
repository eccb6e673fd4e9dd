/*
 * Runs the popup menu on one row of the download queue. Position 0 deletes the item after
 * confirmation, and position 1 renames it. Both act on the fragment's downloads list, which is the
 * same object as downloadStore.downloads. After a change they save through saveDownloads and pass
 * the row index to the adapter. Only downloads.get(0) is handed to the download service, so
 * deleting row 0 also cancels the active task and restarts the service on the new head.
 */
package app.downloads.progress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import b.b.p.j0;

import app.ads.helper.RenameDialog;
import app.downloads.store.DownloadStore;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.download_feature.DownloadManager;

import java.io.File;

public class DownloadItemMenuListener implements AdapterView.OnItemClickListener {

    public final DownloadsInProgressFragment.DownloadItemViewHolder owner;
    public final j0 popupWindow;

    public DownloadItemMenuListener(DownloadsInProgressFragment.DownloadItemViewHolder holder, j0 popupWindow) {
        this.owner = holder;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Any position other than 0 or 1 falls to the default and only closes the popup.
        switch (position) {
            default: {
                break;
            }
            case 1: {
                // The position is captured when the dialog opens and used later in its callbacks.
                // If the queue changes meanwhile, row points to another item.
                final int row = this.owner.f();
                // A row of -1 cannot index downloads, so nothing opens; returning here also leaves
                // the popup undismissed.
                if (row == -1) {
                    return;
                }
                // Stored on the fragment so FinishDownloadRunnable can close it; both callbacks
                // set the field back to null.
                this.owner.getFragment().renameDialog = new RenameDialog(
                        this.owner.getFragment().r(),
                        this.owner.nameText.getText().toString()) {
                    @Override
                    public void onNameEntered(String newName) {
                        DownloadStore store = DownloadItemMenuListener.this.owner.getFragment().downloadStore;
                        // uniqueName is consulted only when the name actually changed, so
                        // confirming the same name leaves it untouched.
                        if (!store.downloads.get(row).name.equals(newName)) {
                            store.downloads.get(row).name = store.uniqueName(newName,
                                    store.downloads.get(row).type);
                        }
                        // renamedFile uses the new name and currentFile the old displayed name, so
                        // the file moves from the old name to the new one.
                        File renamedFile = new File(Environment.getExternalStoragePublicDirectory(
                                DownloadItemMenuListener.this.owner.getFragment().O(R.string.application_name)),
                                DownloadItemMenuListener.this.owner.getFragment().downloads.get(row).name + "." + store.downloads.get(row).type);
                        File currentFile = new File(Environment.getExternalStoragePublicDirectory(
                                DownloadItemMenuListener.this.owner.getFragment().O(R.string.application_name)),
                                DownloadItemMenuListener.this.owner.nameText.getText().toString() + "." + store.downloads.get(row).type);
                        // If no file exists yet, changing the stored name alone counts as success.
                        if (!currentFile.exists() || currentFile.renameTo(renamedFile)) {
                            DownloadItemMenuListener.this.owner.getFragment().saveDownloads();
                            DownloadItemMenuListener.this.owner.getFragment().getDownloadsAdapter().c(row);
                        } else {
                            // On a failed move, the old displayed name is written back so list and
                            // disk agree; this restore is not saved.
                            DownloadItemMenuListener.this.owner.getFragment().downloads.get(row).name =
                                    DownloadItemMenuListener.this.owner.nameText.getText().toString();
                            Toast.makeText(DownloadItemMenuListener.this.owner.getFragment().r(),
                                    "Failed: Cannot rename file", Toast.LENGTH_SHORT).show();
                        }
                        // Cleared after either outcome so a later finish does not try to dismiss
                        // this dialog.
                        DownloadItemMenuListener.this.owner.getFragment().renameDialog = null;
                    }

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        DownloadItemMenuListener.this.owner.getFragment().renameDialog = null;
                    }
                };
                break;
            }
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getFragment().r());
                builder.setMessage("Do you want to delete this item?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Any exception inside is swallowed, and the queue count is still
                        // refreshed after the try, except when the -1 return below exits onClick
                        // first.
                        try {
                            // Read at confirmation time, so it reflects the queue as it is then.
                            final int row = DownloadItemMenuListener.this.owner.f();
                            // Only the head is being downloaded, so only its deletion stops the
                            // running download.
                            if (row == 0) {
                                // activeTask can be null, hence the check before cancel.
                                if (DownloadManager.activeTask != null) {
                                    DownloadManager.activeTask.cancel();
                                }
                                ((DownloadsFragment) DownloadItemMenuListener.this.owner.getFragment().downloadsScreen).onDownloadsStopped();
                            }
                            if (row == -1) {
                                return;
                            }
                            // Both branches remove, save and update the adapter in that order;
                            // only removing the head restarts the service, which then takes the
                            // new downloads.get(0).
                            if (row != 0) {
                                DownloadItemMenuListener.this.owner.getFragment().downloads.remove(row);
                                DownloadItemMenuListener.this.owner.getFragment().saveDownloads();
                                DownloadItemMenuListener.this.owner.getFragment().getDownloadsAdapter().d(row);
                            } else {
                                DownloadItemMenuListener.this.owner.getFragment().downloads.remove(row);
                                DownloadItemMenuListener.this.owner.getFragment().saveDownloads();
                                DownloadItemMenuListener.this.owner.getFragment().getDownloadsAdapter().d(row);

                                // Does nothing if removing the head emptied the queue.
                                DownloadItemMenuListener.this.owner.getFragment().startDownloadService();
                            }
                        } catch (Exception e) {
                        }
                        ((DownloadsFragment) DownloadItemMenuListener.this.owner.getFragment().stateListener).onProgressListChanged();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
                break;
            }
        }
        // Closes the popup once the click is handled; the delete dialog stays open until answered.
        this.popupWindow.dismiss();
    }
}
