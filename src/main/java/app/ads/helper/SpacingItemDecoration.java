/*
 * Sets the top and bottom offsets of each item to 4sp converted to pixels with metricsContext's
 * display metrics, leaving left and right unchanged.
 */
package app.ads.helper;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.v.d.l;

public class SpacingItemDecoration extends l {

    public final Context context;

    public SpacingItemDecoration(Context context, int orientation, Context metricsContext) {
        super(context, orientation);
        this.context = metricsContext;
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state) {
        // Rounds up, e.g. a scaled density of 2.625 gives 10.5, which becomes 11 pixels.
        outRect.bottom = outRect.top = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, context.getResources().getDisplayMetrics()));
    }
}
