// Stand-in for the Tasks library's SuccessContinuation (shrunk name c.j.b.d.m.g).
package c.j.b.d.m;

public interface g_2<T, R> {
    h<R> a(T result) throws Exception;
}
