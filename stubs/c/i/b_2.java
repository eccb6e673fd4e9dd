// Stand-in for BubbleTabBar's OnBubbleClickListener (shrunk name c.i.b).
package c.i;

public interface b_2 {
    void a(int id);
}
