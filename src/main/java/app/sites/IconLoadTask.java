/*
 * Downloads a site's icon on a background thread by opening a connection to its iconUrl, decoding
 * the response into a bitmap and handing that bitmap to b.u.a.b_2.a.
 */
package app.sites;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class IconLoadTask implements Runnable {
    public final SiteListAdapter.SiteHolder holder;
    public final SiteListAdapter.SiteItem site;

    public IconLoadTask(SiteListAdapter.SiteHolder holder, SiteListAdapter.SiteItem site) {
        this.holder = holder;
        this.site = site;
    }

    @Override
    public void run() {
        try {
            // An IOException, including a malformed iconUrl, is logged under the COLOR tag; any
            // other exception reaches the outer catch and is only printed, so the thread ends
            // quietly.
            try (InputStream in = new URL(site.iconUrl).openConnection().getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);

                // the generated palette is not used
                b.u.a.b_2.a(bitmap, new b.u.a.b_2.d_2() {
                });
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("COLOR", String.valueOf(e));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
