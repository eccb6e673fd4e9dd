// Stand-in for AdColony interstitial request task: ends not filled.
package c.a.a;

public class c_2 implements Runnable {
    final m listener;
    final String zone;

    public c_2(m listener, String zone, d_2 options) {
        this.listener = listener;
        this.zone = zone;
    }

    @Override
    public void run() {
        a_2.d(listener, zone);
    }
}
