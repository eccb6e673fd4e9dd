// Stand-in for the support library's AppCompatActivity (shrunk name b.b.k.j), on the platform Activity.
package b.b.k;

import android.app.Activity;

import b.m.d.c0;

public class j extends Activity {
    private c0 fragments;

    public c0 z() {
        if (fragments == null) {
            fragments = new c0(getFragmentManager());
        }
        return fragments;
    }
}
