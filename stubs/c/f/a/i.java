// Stand-in for Glide's RequestBuilder (shrunk name c.f.a.i): shows the placeholder, loads the url
// off the main thread and shows the image, or the error image when loading fails.
package c.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class i<T> {
    final b_2 glide;
    String url;
    c.f.a.n.u.k strategy;
    int error, placeholder;

    /**
     * Ignores the request manager, type and context, which Glide ties to the request.
     */
    public i(b_2 glide, j requestManager, Class<T> type, Context context) {
        this.glide = glide;
    }

    public i<T> y(String url) {
        this.url = url;
        return this;
    }

    public i<T> d(c.f.a.n.u.k strategy) {
        this.strategy = strategy;
        return this;
    }

    public i<T> e(int res) {
        error = res;
        return this;
    }

    public i<T> i(int res) {
        placeholder = res;
        return this;
    }

    /**
     * Unlike Glide's into, there is no main-thread check and an earlier load into the same view is
     * not cancelled.
     */
    public void x(final ImageView view) {
        Bitmap kept;
        synchronized (glide.cache) {
            kept = glide.cache.get(url);
        }
        if (kept != null) {
            view.setImageBitmap(kept);
            return;
        }
        view.setImageResource(placeholder);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    bitmap = null;
                }
                final Bitmap loaded = bitmap;
                // Bitmaps are kept in memory only when the strategy flag is set, while Glide's
                // memory cache does not depend on the disk strategy.
                if (loaded != null && strategy != null && strategy.a) {
                    synchronized (glide.cache) {
                        glide.cache.put(url, loaded);
                    }
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            view.setImageBitmap(loaded);
                        } else {
                            view.setImageResource(error);
                        }
                    }
                });
            }
        }).start();
    }
}
