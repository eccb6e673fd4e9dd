// Stand-in for AdColony banner listener: b(zone) not filled.
package c.a.a;

public abstract class g_2 {
    public void b(String zone) {}
}
