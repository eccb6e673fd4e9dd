// Stand-in for the Tasks library's Continuation (shrunk name c.j.b.d.m.a).
package c.j.b.d.m;

public interface a<T, R> {
    R a(h<T> task) throws Exception;
}
