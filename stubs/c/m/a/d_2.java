// Stand-in for PowerMenu's show-at-anchor action (shrunk name c.m.a.d).
package c.m.a;

import android.view.View;

import com.skydoves.powermenu.PowerMenu;

public class d_2 implements Runnable {
    public final PowerMenu a;
    public final View b;

    public d_2(PowerMenu menu, View anchor) {
        a = menu;
        b = anchor;
    }

    @Override
    public void run() {
        a.show(b);
    }
}
