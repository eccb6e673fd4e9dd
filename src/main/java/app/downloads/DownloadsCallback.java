package app.downloads;

/**
 * The screen that holds the queue and the completed list; the children cast it back to it.
 */
public interface DownloadsCallback {
}
