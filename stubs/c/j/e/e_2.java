// Stand-in for Gson's JsonObject (shrunk name c.j.e.e): members wrapped from the real Gson object.
package c.j.e;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class e_2 extends b_2 {
    public final c.j.e.k.b_2 a = new c.j.e.k.b_2();

    e_2(JsonObject object) {
        super(object);
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            a.put(entry.getKey(), w(entry.getValue()));
        }
    }
}
