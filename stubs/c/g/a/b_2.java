// Stand-in for the intro slider's page adapter (shrunk name c.g.a.b): builds the view of one slide.
package c.g.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.m.d.c0;

import java.util.List;

public class b_2 {
    public final List<d_2> a;
    public final c0 b;

    public b_2(List<d_2> slides, c0 manager) {
        a = slides;
        b = manager;
    }

    /**
     * Builds a fresh plain view on each call; manager b is only kept, whereas the library's
     * adapter supplies slides as fragments through it.
     */
    public View a(Context context, int position) {
        d_2 slide = a.get(position);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        page.setBackgroundColor(context.getColor(slide.f));
        TextView title = new TextView(context);
        title.setText(slide.a);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(context.getColor(slide.d));
        page.addView(title);
        ImageView image = new ImageView(context);
        image.setImageResource(slide.c);
        page.addView(image, new LinearLayout.LayoutParams(-2, 0, 1f));
        TextView description = new TextView(context);
        description.setText(slide.b);
        description.setGravity(Gravity.CENTER);
        description.setTextColor(context.getColor(slide.e));
        page.addView(description);
        return page;
    }
}
