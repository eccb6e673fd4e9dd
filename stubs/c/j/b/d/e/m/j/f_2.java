// Stand-in for Play services' LifecycleFragment (shrunk name c.j.b.d.e.m.j.f): the callbacks kept
// for one activity, told when it stops.
package c.j.b.d.e.m.j;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public synchronized <T extends LifecycleCallback> T i(String tag, Class<T> type) {
        return type.cast(callbacks.get(tag));
    }

    public synchronized void a(String tag, LifecycleCallback callback) {
        callbacks.put(tag, callback);
    }

    public void b() {
        LifecycleCallback[] all;
        synchronized (this) {
            all = callbacks.values().toArray(new LifecycleCallback[0]);
        }
        for (LifecycleCallback callback : all) {
            callback.d();
        }
    }
}
