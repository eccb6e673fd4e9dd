// Stand-in for the Tasks library's Task (shrunk name c.j.b.d.m.h).
package c.j.b.d.m;

import java.util.concurrent.Executor;

public abstract class h<T> {
    public abstract boolean i();

    public abstract T g();

    public abstract <R> h<R> e(Executor executor, a<T, h<R>> continuation);

    public abstract <R> h<R> j(Executor executor, g_2<T, R> continuation);
}
