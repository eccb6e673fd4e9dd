// Stand-in for AdColony interstitial listener: a filled, b(zone) not filled.
package c.a.a;

public abstract class m {
    public abstract void a(n ad);

    public void b(String zone) {}
}
