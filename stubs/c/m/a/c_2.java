// Stand-in for PowerMenu's deferred show (shrunk name c.m.a.c): waits until the anchor is in a window.
package c.m.a;

import android.view.View;

import com.skydoves.powermenu.PowerMenu;

public class c_2 implements Runnable {
    public final PowerMenu a;
    public final View b;
    public final Runnable c;

    public c_2(PowerMenu menu, View anchor, Runnable show) {
        a = menu;
        b = anchor;
        c = show;
    }

    @Override
    public void run() {
        if (b.getWindowToken() == null) {
            b.post(this);
            return;
        }
        a.p_3 = false;
        c.run();
    }
}
