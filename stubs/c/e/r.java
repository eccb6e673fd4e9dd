// Stand-in for AppBrain banner view: shows nothing.
package c.e;

import android.content.Context;
import android.widget.FrameLayout;

public class r extends FrameLayout {
    public m id;

    public r(Context context) {
        super(context);
    }

    public void setAdId(m id) {
        this.id = id;
    }
}
