/*
 * Holds finished downloads' file names in JSON. load always hands back a store with a usable list,
 * and add inserts a name at index 0 and then rewrites the whole file.
 */
package app.downloads.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Finished downloads' file names (with extension), newest first, kept as JSON in the app's private files.
 */
public class CompletedDownloadStore {
    public List<String> names = new ArrayList<>();

    public static CompletedDownloadStore load(Context ctx) {
        CompletedDownloadStore store = JsonFile.read(ctx, "completed.json", CompletedDownloadStore.class);
        if (store == null) {
            store = new CompletedDownloadStore();
        }
        // Parsed JSON can set the list to null, so it is replaced here to spare callers any null
        // checks.
        if (store.names == null) {
            store.names = new ArrayList<>();
        }
        return store;
    }

    public void add(Context ctx, String fileName) {
        this.names.add(0, fileName);
        this.save(ctx);
    }

    public void save(Context ctx) {
        JsonFile.write(ctx, "completed.json", this);
    }
}
