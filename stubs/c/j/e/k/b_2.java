// Stand-in for Gson's LinkedTreeMap (shrunk name c.j.e.k.b): c(key) gives the node (value in q) or null.
package c.j.e.k;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    private final Map<String, e_2> nodes = new LinkedHashMap<>();

    public void put(String key, c.j.e.b_2 value) {
        nodes.put(key, new e_2(value));
    }

    public e_2 c(Object key) {
        return nodes.get(key);
    }

    public static class e_2 {
        public final c.j.e.b_2 q;

        e_2(c.j.e.b_2 value) {
            q = value;
        }
    }
}
