// Stand-in for PowerMenu's OnMenuItemClickListener (shrunk name c.m.a.k).
package c.m.a;

public interface k<T> {
    void a(int position, T item);
}
