// Stand-in for Gson's JsonNull (shrunk name c.j.e.d).
package c.j.e;

import com.google.gson.JsonElement;

public class d_2 extends b_2 {
    d_2(JsonElement element) {
        super(element);
    }
}
