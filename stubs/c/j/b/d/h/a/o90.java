// Stand-in for Play services' merged statics (shrunk name c.j.b.d.h.a.o90): Tasks.call and the
// ads SDK's logging.
package c.j.b.d.h.a;

import android.util.Log;

import c.j.b.d.m.f0;
import c.j.b.d.m.h;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class o90 {
    /**
     * Neither argument is checked for null, unlike Tasks.call.
     */
    public static <T> h<T> i(Executor executor, Callable<T> callable) {
        f0<T> task = new f0<>();
        executor.execute(() -> {
            try {
                task.o(callable.call());
            } catch (Exception e) {
                task.p(e);
            }
        });
        return task;
    }

    public static void C3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void W3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void f4(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void t3(String message) {
        Log.i("Ads", message);
    }
}
