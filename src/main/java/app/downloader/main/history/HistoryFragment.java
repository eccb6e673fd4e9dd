/*
 * Keeps and shows browsing history. record puts each opened address at the front of one
 * newline-separated string in private preferences, and the screen builds one clickable row per
 * stored address.
 */
package app.downloader.main.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.main.MainActivityFragment;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

/**
 * Addresses opened in the browser, newest first, one per line in the "history" preferences.
 */
public class HistoryFragment extends MainActivityFragment implements VideoDownloaderMainActivity.BackPressListener {

    /**
     * Every read and write uses this same private file, so record and the screen see the same
     * list.
     */
    public static SharedPreferences preferences(Context ctx) {
        return ctx.getSharedPreferences("history", Context.MODE_PRIVATE);
    }

    public static void record(Context ctx, String url) {
        String urls = preferences(ctx).getString("urls", "");
        // The newest goes first: stored "b" plus "a" gives "a", a newline, then "b". An address
        // opened twice is stored twice.
        preferences(ctx).edit().putString("urls", urls.isEmpty() ? url : url + "\n" + urls).apply();
    }

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_screen, container, false);
        // This screen takes the back presses while it is shown.
        getMainActivity().setBackListener(this);
        LinearLayout list = view.findViewById(R.id.history_list);
        for (final String url : preferences(r()).getString("urls", "").split("\n")) {
            // An empty history splits into one empty string, which is skipped, so no blank row
            // appears.
            if (url.isEmpty()) {
                continue;
            }
            TextView item = (TextView) inflater.inflate(R.layout.history_item, list, false);
            item.setText(url);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes this screen the way back does, then opens the address in a tab.
                    VideoDownloaderMainActivity activity = getMainActivity();
                    activity.onBackPressed();
                    activity.homeFragment.loadUrl(url);
                }
            });
            list.addView(item);
        }
        return view;
    }

    @Override
    public void onBack() {
        closeScreen();
    }
}
