/*
 * Both callbacks do the same thing: start the launcher's intent from its activity and finish that
 * activity. The user therefore moves on whether a() or b() fires.
 */
package app.ads.helper;

import c.j.b.d.a.a_2;
import c.j.b.d.a.k;

public class LaunchCallback extends k {

    public final InterstitialLauncher launcher;

    public LaunchCallback(InterstitialLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void a() {
        launcher.activity.startActivity(launcher.intent);
        launcher.activity.finish();
    }

    @Override
    public void b(a_2 error) {
        launcher.activity.startActivity(launcher.intent);
        launcher.activity.finish();
    }
}
