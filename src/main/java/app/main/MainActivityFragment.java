package app.main;

import b.m.d.l0;
import b.m.d.m;

import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

public class MainActivityFragment extends m {

    /**
     * The cast throws ClassCastException when r() returns anything but a
     * VideoDownloaderMainActivity.
     */
    public VideoDownloaderMainActivity getMainActivity() {
        return (VideoDownloaderMainActivity) r();
    }

    /**
     * Brings the home screen back and removes this screen, as back does on an overlay screen.
     */
    public void closeScreen() {
        getMainActivity().homeFragment.restoreView();
        l0 transaction = new b.m.d.a_2(C);
        transaction.g(this);
        transaction.c();
    }
}
