package app.downloads.store;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Finished downloads' file names (with extension), newest first, kept as JSON in the app's private files.
 */
public class CompletedDownloadStore {
    public List<String> names = new ArrayList<>();

    public static CompletedDownloadStore load(Context ctx) {
        CompletedDownloadStore store = null;
        try (Reader reader = new FileReader(new File(ctx.getFilesDir(), "completed.json"))) {
            store = new Gson().fromJson(reader, CompletedDownloadStore.class);
        } catch (Exception e) {
        }
        if (store == null) {
            store = new CompletedDownloadStore();
        }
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
        try (Writer writer = new FileWriter(new File(ctx.getFilesDir(), "completed.json"))) {
            new Gson().toJson(this, writer);
        } catch (Exception e) {
        }
    }
}
