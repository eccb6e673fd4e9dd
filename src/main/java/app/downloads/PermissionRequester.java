/*
 * Gives the base storage-permission requester the dialogs for the downloads screen: a reason shown
 * before asking again, and a short message on refusal.
 */
package app.downloads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.mitevex.socialmediavideodownloader.R;

/**
 * The storage request of the downloads screen: explains before asking again, and tells a refusal.
 */
public abstract class PermissionRequester extends app.ads.helper.PermissionRequester {

    public PermissionRequester(Activity activity) {
        super(activity);
    }

    @Override
    public void explainPermission() {
        new AlertDialog.Builder(activity).setMessage(R.string.dl_permission_explain)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // OK makes the request with the base class's permissions and requestCode.
                        // Cancel only closes the dialog.
                        b.i.e.a_2.m(activity, permissions, requestCode);
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void retryPermission() {
        // A retry shows the same explanation, so asking again always goes through the dialog.
        explainPermission();
    }

    @Override
    public void onPermissionDenied() {
        Toast.makeText(activity, R.string.dl_permission_denied, Toast.LENGTH_SHORT).show();
    }
}
