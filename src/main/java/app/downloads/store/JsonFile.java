package app.downloads.store;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Reads and writes one store as JSON in the app's private files; a missing or unreadable file reads as null.
 */
final class JsonFile {
    static <T> T read(Context ctx, String fileName, Class<T> type) {
        try (Reader reader = new FileReader(new File(ctx.getFilesDir(), fileName))) {
            return new Gson().fromJson(reader, type);
        } catch (Exception e) {
            return null;
        }
    }

    static void write(Context ctx, String fileName, Object store) {
        try (Writer writer = new FileWriter(new File(ctx.getFilesDir(), fileName))) {
            new Gson().toJson(store, writer);
        } catch (Exception e) {
        }
    }
}
