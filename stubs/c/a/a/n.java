// Stand-in for AdColony interstitial.
package c.a.a;

public class n {
    public final String a;

    public n(String zone) {
        a = zone;
    }
}
