// Stand-in for Firebase Remote Config's cache client (shrunk name c.j.d.z.q.k): holds one container.
package c.j.d.z.q;

import c.j.b.d.m.f0;
import c.j.b.d.m.h;

import org.json.JSONObject;

public class k {
    public volatile a_2 c;

    public h<a_2> b() {
        return f0.s(c);
    }

    public static class a_2 {
        public final JSONObject b;
        public final long a;

        public a_2(JSONObject configs, long fetchTime) {
            b = configs;
            a = fetchTime;
        }
    }
}
