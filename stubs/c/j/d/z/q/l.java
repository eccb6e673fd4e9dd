// Stand-in for Firebase Remote Config's fetch handler (shrunk name c.j.d.z.q.l). The server is a
// JSON file named by the system property remote.config.file (default: remote_config.json resource).
package c.j.d.z.q;

import android.os.SystemClock;

import c.j.b.d.m.f0;
import c.j.b.d.m.h;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class l {
    public static final long j = 43200;
    public static final Executor i = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final n h;
    public final k f = new k();
    public final Executor c_4 = i;

    public l(n metadata) {
        h = metadata;
    }

    public h<a_2> d(long minimumFetchInterval, h<k.a_2> cached) {
        long now = SystemClock.elapsedRealtime();
        k.a_2 last = cached.i() ? cached.g() : null;
        if (last != null && last.a + minimumFetchInterval * 1000 > now) {
            return f0.s(new a_2(last));
        }
        // Unlike Firebase Remote Config, which fetches values from its backend over the network,
        // this stub reads the JSON from the file named by remote.config.file, else the bundled
        // remote_config.json.
        String path = System.getProperty("remote.config.file");
        try (InputStream in = path != null ? new FileInputStream(path) : l.class.getResourceAsStream("/remote_config.json")) {
            k.a_2 fetched = new k.a_2(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)), now);
            f.c = fetched;
            return f0.s(new a_2(fetched));
        } catch (Exception e) {
            f0<a_2> failed = new f0<>();
            failed.p(new IOException("Fetch failed: " + e.getMessage(), e));
            return failed;
        }
    }

    public static class a_2 {
        public final k.a_2 b;

        public a_2(k.a_2 configs) {
            b = configs;
        }
    }
}
