// Stand-in for the Tasks library's executors (shrunk name c.j.b.d.m.j): a = main-thread executor.
package c.j.b.d.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
