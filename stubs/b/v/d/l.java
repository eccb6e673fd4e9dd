// Stand-in for androidx DividerItemDecoration (shrunk name b.v.d.l); offsets come from d(...).
package b.v.d;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class l extends RecyclerView.ItemDecoration {
    public l(Context context, int orientation) {
    }
}
