// Stand-in for Gson's JsonSyntaxException (shrunk name c.j.e.h).
package c.j.e;

public class h extends RuntimeException {
    public h(String message) {
        super(message);
    }

    public h(Throwable cause) {
        super(cause);
    }
}
