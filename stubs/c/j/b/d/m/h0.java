// Stand-in for the Tasks library's executor check (shrunk name c.j.b.d.m.h0).
package c.j.b.d.m;

import java.util.concurrent.Executor;

public final class h0 {
    public static Executor a(Executor executor) {
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        return executor;
    }
}
