// Stand-in for Firebase Remote Config's get handler (shrunk name c.j.d.z.q.m): active values c_4,
// defaults d, boolean patterns e/f.
package c.j.d.z.q;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

public class m {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final k c_4;
    public final k d;
    public final List<BiConsumer<String, k.a_2>> listeners = new CopyOnWriteArrayList<>();

    public m(k activated, k defaults) {
        c_4 = activated;
        d = defaults;
    }

    /**
     * Reads only the in-memory container, giving null when none is set, whereas Firebase's cache
     * client can also load a container from storage.
     */
    public static String c(k cache, String key) {
        k.a_2 container = cache.c;
        return container == null ? null : container.b.optString(key, null);
    }

    public static k.a_2 b(k cache) {
        return cache.c;
    }

    public void a(String key, k.a_2 container) {
        for (BiConsumer<String, k.a_2> listener : listeners) {
            listener.accept(key, container);
        }
    }

    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
