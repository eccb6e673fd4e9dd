// Stand-in for AdColony AppOptions (d: its JSON).
package c.a.a;

import org.json.JSONObject;

public class h {
    public final JSONObject d = new JSONObject();
}
