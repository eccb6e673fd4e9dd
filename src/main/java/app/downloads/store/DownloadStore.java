package app.downloads.store;

import android.content.Context;
import android.os.Environment;

import app.downloads.DownloadItem;

import com.mitevex.socialmediavideodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The download queue, kept as JSON in the app's private files. Index 0 is the head.
 */
public class DownloadStore {
    public List<DownloadItem> downloads = new ArrayList<>();
    private transient Context context;

    public static DownloadStore load(Context ctx) {
        DownloadStore store = JsonFile.read(ctx, "downloads.json", DownloadStore.class);
        if (store == null) {
            store = new DownloadStore();
        }
        if (store.downloads == null) {
            store.downloads = new ArrayList<>();
        }
        store.context = ctx;
        return store;
    }

    public void save(Context ctx) {
        JsonFile.write(ctx, "downloads.json", this);
    }

    // name, or else "name 1", "name 2"... the first that no queued item and no saved file of that type has.
    public String uniqueName(String name, String type) {
        File folder = Environment.getExternalStoragePublicDirectory(this.context.getString(R.string.application_name));
        String candidate = name;
        for (int i = 1; isTaken(candidate, type, folder); i++) {
            candidate = name + " " + i;
        }
        return candidate;
    }

    private boolean isTaken(String name, String type, File folder) {
        for (DownloadItem item : this.downloads) {
            if (name.equals(item.name) && type.equals(item.type)) {
                return true;
            }
        }
        return new File(folder, name + "." + type).exists();
    }
}
