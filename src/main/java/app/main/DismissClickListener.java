/*
 * Click handler that dismisses the dialog given at construction; each click on the view it is set
 * on closes that same dialog instance and does nothing else.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

public class DismissClickListener implements View.OnClickListener {
    public final VideoDownloaderMainActivity activity;
    public final Dialog dialog;

    public DismissClickListener(VideoDownloaderMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
