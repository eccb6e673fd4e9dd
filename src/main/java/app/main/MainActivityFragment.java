package app.main;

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
}
