// Stand-in for Google Mobile Ads BaseAdView: loads nothing.
package c.j.b.d.a;

import android.content.Context;
import android.widget.FrameLayout;

public class j extends FrameLayout {
    public f_2 size;
    public String unitId;

    public j(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        this.size = size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * No ad listener ever hears a load result, unlike the SDK.
     */
    public void b(e_2 request) {}
}
