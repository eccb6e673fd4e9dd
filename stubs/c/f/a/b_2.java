// Stand-in for Glide (shrunk name c.f.a.b): the loader singleton with its kept images.
package c.f.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static b_2 instance;
    final Map<String, Bitmap> cache = new HashMap<>();
    public final Retriever p = new Retriever();

    public static synchronized b_2 b(Context context) {
        if (instance == null) instance = new b_2();
        return instance;
    }

    public class Retriever {
        public j c(Activity activity) {
            return new j(b_2.this, activity);
        }
    }
}
