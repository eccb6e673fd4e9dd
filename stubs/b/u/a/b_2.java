// Stand-in for androidx Palette (shrunk name b.u.a.b): a palette reduced to the bitmap's average colour.
package b.u.a;

import android.graphics.Bitmap;
import android.graphics.Color;

public class b_2 {
    public final int a;

    b_2(int averageColor) {
        a = averageColor;
    }

    /**
     * The listener is called at once, before a returns, where the real asynchronous generation
     * delivers its result later.
     */
    public static void a(Bitmap bitmap, d_2 listener) {
        long r = 0, g = 0, b = 0;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int p : pixels) {
            r += Color.red(p);
            g += Color.green(p);
            b += Color.blue(p);
        }
        int n = Math.max(1, pixels.length);
        listener.a(new b_2(Color.rgb((int) (r / n), (int) (g / n), (int) (b / n))));
    }

    public abstract static class d_2 {
        public void a(b_2 palette) {
        }
    }
}
