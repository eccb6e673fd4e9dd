/*
 * Text watcher that shows the activity's cancel button only while the search text holds at least
 * one non-whitespace character; the other two callbacks do nothing.
 */
package app.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

public class SearchTextWatcher implements TextWatcher {
    public final VideoDownloaderMainActivity activity;

    public SearchTextWatcher(VideoDownloaderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes blank input count as empty, e.g. "  " hides the button and " a" shows it.
        activity.cancelButton.setVisibility(s.toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
