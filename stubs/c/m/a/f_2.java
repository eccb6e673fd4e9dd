// Stand-in for PowerMenu's MenuAnimation (shrunk name c.m.a.f): the popup's window animation.
package c.m.a;

public enum f_2 {
    SHOWUP_TOP_RIGHT(android.R.style.Animation_Dialog);

    public final int a;

    f_2(int style) {
        a = style;
    }
}
