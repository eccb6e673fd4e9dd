/*
 * Runs the popup menu on one row of the completed-downloads list. Choice 0 deletes the entry after
 * a confirmation, choice 1 renames the file on disk, and choice 2 shares it. Each action reads the
 * row's fileName and fileType from the owning view holder. Through getFragment() it reaches that
 * fragment's completedNames, completedStore and recycler view adapter. Deletion and renaming
 * change completedNames first, then save completedStore, then pass the row index to the adapter.
 * The popup closes after any choice, before a dialog it opened is answered.
 */
package app.downloads.progress;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.helper.RenameDialog;

import com.mitevex.socialmediavideodownloader.R;

import java.io.File;

public class CompletedItemMenuListener implements AdapterView.OnItemClickListener {
    /**
     * The row whose menu was opened; its fileName plus fileType name the file on disk, and its f()
     * value indexes completedNames.
     */
    public final CompletedDownloadsFragment.CompletedItemViewHolder owner;
    public final ListPopupWindow popupWindow;

    public CompletedItemMenuListener(CompletedDownloadsFragment.CompletedItemViewHolder holder, ListPopupWindow popupWindow) {
        this.owner = holder;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions follow the menu's item order; any other position does nothing except close the
        // popup.
        switch (position) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getFragment().r());
                builder.setMessage("Are you sure you want to delete?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The index is read when Yes is pressed, not when the menu opened.
                        int pos = CompletedItemMenuListener.this.owner.f();
                        CompletedItemMenuListener.this.owner.getFragment().completedNames.remove(pos);
                        CompletedDownloadsFragment fragment = CompletedItemMenuListener.this.owner.getFragment();
                        fragment.completedStore.save(fragment.r());
                        CompletedItemMenuListener.this.owner.getFragment().completedRecyclerView.getAdapter().d(pos);
                        // downloadsScreen must hold a DownloadsFragment, or this cast throws
                        // ClassCastException.
                        DownloadsFragment parent = (DownloadsFragment) CompletedItemMenuListener.this.owner.getFragment().downloadsScreen;
                        parent.onCompletedListChanged();
                    }
                });
                // No only closes the dialog, and the entry stays.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {}
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            }
            case 1: {
                // The dialog starts from the base name without its extension, and the extension is
                // appended again on save, so the type cannot be changed: for fileName clip and
                // fileType mp4, entering holiday moves clip.mp4 to holiday.mp4.
                new RenameDialog(this.owner.getFragment().r(), this.owner.fileName) {
                    @Override
                    public void onNameEntered(String newName) {
                        // The folder is the public directory named by the application_name string,
                        // the same folder used when sharing.
                        File path = Environment.getExternalStoragePublicDirectory(
                                CompletedItemMenuListener.this.owner.getFragment().O(R.string.application_name));
                        File to = new File(path, newName + "." + CompletedItemMenuListener.this.owner.fileType);
                        File from = new File(path, CompletedItemMenuListener.this.owner.fileName + "." +
                                CompletedItemMenuListener.this.owner.fileType);
                        // renameTo returns false instead of throwing when the move fails; then
                        // list and store stay as they were and only a toast is shown.
                        if (from.renameTo(to)) {
                            // The entry keeps its extension, matching the name.type form that
                            // FinishDownloadRunnable adds entries with.
                            CompletedItemMenuListener.this.owner.getFragment().completedNames.set(CompletedItemMenuListener.this.owner.f(),
                                    newName + "." + CompletedItemMenuListener.this.owner.fileType);
                            CompletedDownloadsFragment fragment = CompletedItemMenuListener.this.owner.getFragment();
                            fragment.completedStore.save(fragment.r());
                            CompletedItemMenuListener.this.owner.getFragment().completedRecyclerView.getAdapter()
                                                                                                .c(CompletedItemMenuListener.this.owner.f());
                        } else {
                            Toast.makeText(CompletedItemMenuListener.this.owner.getFragment().r(), "Failed: Invalid Filename", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    // Closing the dialog without a name changes nothing.
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                };
                break;
            }
            case 2: {
                File path = Environment.getExternalStoragePublicDirectory(this.owner.getFragment().O(R.string.application_name));
                // The file is found the same way as in rename: application_name folder, then
                // fileName.fileType.
                File videoFile = new File(path, this.owner.fileName + "." + this.owner.fileType);
                Uri videoUri = FileProvider.a(
                        this.owner.getFragment().r(), "com.mitevex.socialmediavideodownloader.videoDownloader.fileprovider")
                        .b(videoFile);
                String message = this.owner.getFragment().O(R.string.share_text) + "\n";
                message += "https://play.google.com/store/apps/details?id=" + this.owner.getFragment().r().getPackageName();
                // If no URI was obtained, nothing is shared but the popup still closes below.
                if (videoUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Without the read grant, the receiving app could not open the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("*/*");
                    // The text carries the share_text string plus a store listing link built from
                    // this app's package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                    // If starting the chooser throws ActivityNotFoundException, it is caught and a
                    // toast is shown instead.
                    try {
                        this.owner.getFragment().T0(Intent.createChooser(shareIntent, "Share via"));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(this.owner.getFragment().r().getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
        // Reached after every branch, so the popup closes whatever was chosen.
        this.popupWindow.dismiss();
    }
}
