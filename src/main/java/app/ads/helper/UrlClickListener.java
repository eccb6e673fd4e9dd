/*
 * On each click, opens the stored URL through an ACTION_VIEW intent started from the stored
 * activity.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class UrlClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String url;

    public UrlClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no app handles the URL, and nothing
        // here catches it.
        activity.startActivity(intent);
    }
}
