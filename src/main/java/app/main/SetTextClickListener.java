/*
 * Click handler that copies its stored url into the activity's search bar and then dismisses the
 * dialog, so the text is in place before the dialog closes.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

public class SetTextClickListener implements View.OnClickListener {
    public final VideoDownloaderMainActivity activity;
    public final String url;
    public final Dialog dialog;

    public SetTextClickListener(VideoDownloaderMainActivity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.searchBar.setText(url);
        this.dialog.dismiss();
    }
}
