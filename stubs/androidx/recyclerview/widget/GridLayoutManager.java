// Stand-in for androidx GridLayoutManager: items in rows of `spans`.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spans;

    public GridLayoutManager(Context context, int spans) {
        super(context);
        this.spans = spans;
    }
}
