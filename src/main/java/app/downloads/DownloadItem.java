package app.downloads;

/**
 * One video to download: the file is saved as name + "." + type. size is a decimal byte count,
 * or null when unknown.
 */
public class DownloadItem {
    public String name;
    public String link;
    public String type;
    public String size;
    public String page;
    public boolean chunked;
    public String website;
}
