// Stand-in for PowerMenu's PowerMenuItem (shrunk name c.m.a.l): title, icon and selected flag.
package c.m.a;

public class l {
    public final CharSequence a;
    public final int b;
    public boolean c;

    public l(CharSequence title, int icon, boolean selected) {
        a = title;
        b = icon;
        c = selected;
    }
}
