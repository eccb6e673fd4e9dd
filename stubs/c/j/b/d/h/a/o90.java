// Stand-in for Play services' merged statics (shrunk name c.j.b.d.h.a.o90): JSON parse of one
// element (through Gson), Tasks.call, and the ads SDK's logging.
package c.j.b.d.h.a;

import android.util.Log;

import c.j.b.d.m.f0;
import c.j.b.d.m.h;
import c.j.e.b_2;
import c.j.e.l.a_2;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class o90 {
    public static b_2 Z(a_2 reader) throws IOException {
        try {
            return b_2.w(JsonParser.parseReader(reader));
        } catch (JsonSyntaxException e) {
            throw new c.j.e.h(e);
        } catch (JsonIOException e) {
            throw new c.j.e.c_2(e);
        }
    }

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
