// Stand-in for Gson's JsonArray (shrunk name c.j.e.a): items wrapped from the real Gson array.
package c.j.e;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends b_2 {
    public final List<b_2> b = new ArrayList<>();

    a_2(JsonArray array) {
        super(array);
        for (JsonElement item : array) {
            b.add(w(item));
        }
    }
}
