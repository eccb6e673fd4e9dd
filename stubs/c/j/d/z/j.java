// Stand-in for Firebase Remote Config (shrunk name c.j.d.z.j): one instance per application,
// fetched values from the fetch handler f, active values and defaults in the get handler g.
package c.j.d.z;

import android.app.ActivityThread;
import android.app.Application;

import c.j.b.d.m.f0;
import c.j.b.d.m.h;
import c.j.d.z.q.k;
import c.j.d.z.q.l;
import c.j.d.z.q.m;
import c.j.d.z.q.n;

import java.util.concurrent.Executor;

public class j {
    private static j instance;
    private final Application app;
    public final Executor b = l.i;
    public final l f;
    public final m g = new m(new k(), new k());

    private j(Application app) {
        this.app = app;
        f = new l(new n(app.getSharedPreferences("frc_fetch_metadata", 0)));
    }

    public static synchronized j b() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new j(app);
        }
        return instance;
    }

    public String c(String key) {
        String active = m.c(g.c_4, key);
        if (active != null) {
            g.a(key, m.b(g.c_4));
            return active;
        }
        String fallback = m.c(g.d, key);
        if (fallback != null) {
            return fallback;
        }
        m.e(key, "String");
        return "";
    }

    public static <T> h<T> e(l.a_2 fetchResponse) {
        return f0.s(null);
    }

    public h<Boolean> f(Void unused) {
        k.a_2 fetched = f.f.c;
        if (fetched == null || fetched == g.c_4.c) {
            return f0.s(false);
        }
        g.c_4.c = fetched;
        return f0.s(true);
    }

    public Void g(o settings) {
        // Stores only the minimum fetch interval, while the library also stores the fetch timeout.
        f.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        return null;
    }
}
