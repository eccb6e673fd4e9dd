// Stand-in for the support library's FragmentManager (shrunk name b.m.d.c0), wrapping the platform's.
package b.m.d;

import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class c0 {
    public final FragmentManager a;
    boolean running;
    final List<l0> queued = new ArrayList<>();

    public c0(FragmentManager manager) {
        a = manager;
    }

    public m I(String tag) {
        return (m) a.findFragmentByTag(tag);
    }
}
