/*
 * Runnable whose run makes one static call, PlayerSplashActivity.launchNextScreen, passing the
 * stored activity as both arguments.
 */
package app.main;

import com.mitevex.socialmediavideodownloader.PlayerSplashActivity;

public class SplashRunnable implements Runnable {
    public final PlayerSplashActivity activity;

    public SplashRunnable(PlayerSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlayerSplashActivity.launchNextScreen(activity, activity);
    }
}
