// Stand-in for the Tasks library's OnCompleteListener (shrunk name c.j.b.d.m.c).
package c.j.b.d.m;

public interface c_2<T> {
    void a(h<T> task);
}
