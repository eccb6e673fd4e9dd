// Stand-in for the support library's ListPopupWindow (shrunk name b.b.p.j0), on the platform's.
package b.b.p;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

public class j0 extends ListPopupWindow {
    public View B;
    public int o = -2;
    public int p_3;
    public AdapterView.OnItemClickListener C;

    public j0(Context context) {
        super(context);
        setModal(true);
    }

    public void o(ListAdapter adapter) {
        setAdapter(adapter);
    }

    /**
     * The anchor, width, offset and click listener set through the fields take effect only here.
     */
    @Override
    public void show() {
        setAnchorView(B);
        setWidth(o);
        setHorizontalOffset(p_3);
        setOnItemClickListener(C);
        super.show();
    }
}
