// Stand-in for the support library's FragmentTransaction (shrunk name b.m.d.l0), on the platform's.
// Commits take effect at once; a commit made while one runs follows right after it.
package b.m.d;

import android.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public abstract class l0 {
    final c0 manager;
    final List<Object[]> ops = new ArrayList<>();

    protected l0(c0 manager) {
        this.manager = manager;
    }

    public l0 f(int containerId, m fragment, String tag, int op) {
        fragment.C = manager;
        ops.add(new Object[]{containerId, fragment, tag});
        return this;
    }

    public l0 g(m fragment) {
        ops.add(new Object[]{null, fragment});
        return this;
    }

    /**
     * The ops run at once and 0 is returned, where the real commit schedules them for later and
     * returns a back stack id or a negative number.
     */
    public int c() {
        if (manager.running) {
            manager.queued.add(this);
            return 0;
        }
        manager.running = true;
        try {
            run();
            while (!manager.queued.isEmpty()) {
                manager.queued.remove(0).run();
            }
        } finally {
            manager.running = false;
        }
        return 0;
    }

    void run() {
        FragmentTransaction t = manager.a.beginTransaction();
        for (Object[] op : ops) {
            m fragment = (m) op[1];
            if (op[0] == null) {
                t.remove(fragment);
            } else if ((Integer) op[0] == 0) {
                t.add(fragment, (String) op[2]);
            } else {
                t.add((Integer) op[0], fragment, (String) op[2]);
            }
        }
        try {
            t.commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            t.commitAllowingStateLoss();
        }
    }
}
