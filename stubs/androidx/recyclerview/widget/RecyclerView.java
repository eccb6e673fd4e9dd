// Stand-in for androidx RecyclerView: a scrolling column or grid that creates and binds one holder
// per item and rebuilds them all on every change (no recycling). Shrunk faces: e_2 Adapter, a0 ViewHolder, x State.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout column;
    private e_2 adapter;
    private LayoutManager layout;
    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager manager) {
        layout = manager;
        rebuild();
    }

    public void setAdapter(e_2 newAdapter) {
        if (adapter != null) adapter.a.views.remove(this);
        adapter = newAdapter;
        if (adapter != null) adapter.a.views.add(this);
        rebuild();
    }

    public e_2 getAdapter() {
        return adapter;
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void g(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    void rebuild() {
        column.removeAllViews();
        if (adapter == null) return;
        int spans = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spans : 1;
        LinearLayout row = null;
        int count = adapter.a();
        for (int i = 0; i < count; i++) {
            // Every holder is created with view type 0, where the real RecyclerView asks the
            // adapter's getItemViewType for each position.
            a0 holder = adapter.f(this, 0);
            holder.position = i;
            adapter.e(holder, i);
            View view = holder.b_4;
            ViewGroup.LayoutParams given = view.getLayoutParams();
            // In a grid, each item has zero width and weight 1 in a row whose weight sum is spans,
            // so with 3 spans each item gets a third of the row and a short last row leaves empty
            // space.
            LinearLayout.LayoutParams lp = spans > 1
                    ? new LinearLayout.LayoutParams(0, given == null ? -2 : given.height, 1f)
                    : new LinearLayout.LayoutParams(given == null ? -1 : given.width, given == null ? -2 : given.height);
            if (given instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) given;
                lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            for (ItemDecoration decoration : decorations) {
                Rect offsets = new Rect();
                // Decoration offsets are added to the item's margins once, when it is built; the
                // real RecyclerView applies them as insets on every layout pass.
                decoration.d(offsets, view, this, new x());
                lp.setMargins(lp.leftMargin + offsets.left, lp.topMargin + offsets.top,
                        lp.rightMargin + offsets.right, lp.bottomMargin + offsets.bottom);
            }
            if (spans == 1) {
                column.addView(view, lp);
                continue;
            }
            if (i % spans == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spans);
                column.addView(row, new LinearLayout.LayoutParams(-1, -2));
            }
            row.addView(view, lp);
        }
    }

    public abstract static class LayoutManager {
    }

    public static class x {
    }

    public abstract static class ItemDecoration {
        public void d(Rect outRect, View view, RecyclerView parent, x state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) view.rebuild();
        }

        public void d(int start, int count) {
            b();
        }
    }

    public abstract static class e_2<VH extends a0> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH f(ViewGroup parent, int viewType);

        public abstract void e(VH holder, int position);

        public abstract int a();

        public final void c(int position) {
            a.b();
        }

        public final void d(int position) {
            a.b();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends e_2<VH> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        @Override
        public VH f(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void e(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        @Override
        public int a() {
            return getItemCount();
        }
    }

    public abstract static class a0 {
        public final View b_4;
        int position = -1;

        public a0(View itemView) {
            b_4 = itemView;
        }

        public final int f() {
            return position;
        }
    }

    public abstract static class ViewHolder extends a0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
