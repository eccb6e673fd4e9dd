// Stand-in for the intro slider's slide (shrunk name c.g.a.d): title, description, image and the
// colour resources d (title), e (description), f (background).
package c.g.a;

public class d_2 {
    public final String a;
    public final String b;
    public final int c;
    public int d, e, f;

    public d_2(String title, String description, int image) {
        a = title;
        b = description;
        c = image;
    }
}
