// Stand-in for Gson's JsonIOException (shrunk name c.j.e.c).
package c.j.e;

public class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
