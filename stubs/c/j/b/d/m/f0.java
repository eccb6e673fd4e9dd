// Stand-in for the Tasks library's Task implementation (shrunk name c.j.b.d.m.f0).
package c.j.b.d.m;

import c.j.b.d.e.m.j.f_2;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0<T> extends h<T> {
    public final q<T> b = new q<>();
    private boolean complete;
    private T result;
    private Exception error;

    public static <T> f0<T> s(T value) {
        f0<T> task = new f0<>();
        task.o(value);
        return task;
    }

    public synchronized boolean i() {
        return complete && error == null;
    }

    /**
     * Returns null before completion, where the library throws IllegalStateException.
     */
    public synchronized T g() {
        if (error != null) {
            throw new RuntimeException(error);
        }
        return result;
    }

    /**
     * A second completion overwrites the first, where the library throws when the task is already
     * complete.
     */
    public void o(T value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        b.a(this);
    }

    public void p(Exception e) {
        synchronized (this) {
            complete = true;
            error = e;
        }
        b.a(this);
    }

    public void n() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.a(this);
    }

    public <R> h<R> e(Executor executor, a<T, h<R>> continuation) {
        f0<R> next = new f0<>();
        b.b(new v<T>(executor, task -> {
            try {
                next.follow(continuation.a(task));
            } catch (Exception e) {
                next.p(e);
            }
        }));
        n();
        return next;
    }

    public <R> h<R> j(Executor executor, g_2<T, R> continuation) {
        f0<R> next = new f0<>();
        b.b(new v<T>(executor, task -> {
            f0<T> done = (f0<T>) task;
            if (done.error != null) {
                next.p(done.error);
                return;
            }
            try {
                next.follow(continuation.a(done.result));
            } catch (Exception e) {
                next.p(e);
            }
        }));
        n();
        return next;
    }

    private void follow(h<T> source) {
        f0<T> from = (f0<T>) source;
        from.b.b(new v<T>(Runnable::run, task -> {
            if (from.error != null) {
                p(from.error);
            } else {
                o(from.result);
            }
        }));
        from.n();
    }

    public static class q<T> {
        private final ArrayDeque<v<T>> queue = new ArrayDeque<>();

        public synchronized void b(v<T> listener) {
            queue.add(listener);
        }

        void a(h<T> task) {
            while (true) {
                v<T> next;
                synchronized (this) {
                    next = queue.poll();
                }
                if (next == null) {
                    return;
                }
                next.c(task);
            }
        }
    }

    public static class a_2 extends LifecycleCallback {
        public final List<WeakReference<v<?>>> l = new ArrayList<>();

        public a_2(f_2 fragment) {
            fragment.a("TaskOnStopCallback", this);
        }

        @Override
        public void d() {
            synchronized (l) {
                for (WeakReference<v<?>> ref : l) {
                    v<?> listener = ref.get();
                    if (listener != null) {
                        listener.d();
                    }
                }
                l.clear();
            }
        }
    }
}
