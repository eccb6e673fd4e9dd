// Stand-in for Gson's JsonElement (shrunk name c.j.e.b): wraps the real Gson element.
package c.j.e;

import com.google.gson.JsonElement;

public class b_2 {
    final JsonElement x;

    b_2(JsonElement element) {
        x = element;
    }

    public static b_2 w(JsonElement element) {
        if (element.isJsonNull()) {
            return new d_2(element);
        } else if (element.isJsonObject()) {
            return new e_2(element.getAsJsonObject());
        } else if (element.isJsonArray()) {
            return new a_2(element.getAsJsonArray());
        }
        return new b_2(element);
    }

    public e_2 d() {
        if (this instanceof e_2) {
            return (e_2) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + x);
    }

    public String f() {
        return x.getAsString();
    }
}
