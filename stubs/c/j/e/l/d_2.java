// Stand-in for Gson's MalformedJsonException (shrunk name c.j.e.l.d).
package c.j.e.l;

import java.io.IOException;

public class d_2 extends IOException {
    public d_2(String message) {
        super(message);
    }
}
