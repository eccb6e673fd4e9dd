// Stand-in for the Tasks library's queued OnCompleteListener (shrunk name c.j.b.d.m.v).
package c.j.b.d.m;

import java.util.concurrent.Executor;

/**
 * Runs the listener on the executor, and does nothing once d() has cleared it.
 */
public class v<T> {
    private final Executor executor;
    private c_2<T> listener;

    public v(Executor executor, c_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void c(h<T> task) {
        executor.execute(() -> {
            c_2<T> target;
            synchronized (this) {
                target = listener;
            }
            if (target != null) {
                target.a(task);
            }
        });
    }

    synchronized void d() {
        listener = null;
    }
}
