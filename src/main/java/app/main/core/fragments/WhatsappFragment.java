/*
 * Builds a list of the videos and pictures in the status folder, one row per matching file, and
 * copies a chosen file into the public folder named by application_name. e0 inflates the screen
 * and registers this fragment as the activity's back listener, so onBack closes the screen. save
 * copies with overwrite, then records the name in CompletedDownloadStore unless it is already
 * there, so saving the same file again keeps a single entry.
 */
package app.main.core.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import app.ads.helper.AppUtils;
import app.downloads.store.CompletedDownloadStore;
import app.main.MainActivityFragment;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * WhatsApp statuses: the videos and pictures in its status folder, each of which can be saved
 * into the download folder as a completed download.
 */
public class WhatsappFragment extends MainActivityFragment implements VideoDownloaderMainActivity.BackPressListener {

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.whatsapp_statuses, container, false);
        getMainActivity().setBackListener(this);
        LinearLayout list = view.findViewById(R.id.whatsapp_status_list);
        // When the checked package is not installed, the not-installed notice is shown and no rows
        // are built.
        if (!AppUtils.isPackageInstalled("com.whatsapp", r().getPackageManager())) {
            view.findViewById(R.id.whatsapp_not_installed).setVisibility(View.VISIBLE);
            return view;
        }
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        // listFiles gives null when the folder is absent or unreadable, and the screen then stays
        // empty.
        if (files == null) {
            return view;
        }
        for (final File file : files) {
            // Whole-name match, case-insensitive, on the extension only: "A.MP4" and "b.jpeg"
            // pass, while "notes.txt" and a bare ".mp4" with nothing before the dot are skipped.
            if (!file.getName().matches("(?i).+\\.(mp4|3gp|jpe?g|png|gif|webp)")) {
                continue;
            }
            View row = inflater.inflate(R.layout.whatsapp_status_item, list, false);
            ((TextView) row.findViewById(R.id.whatsapp_status_name)).setText(file.getName());
            // The listener captures the loop's final file, so each row saves its own file.
            row.findViewById(R.id.whatsapp_status_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(file);
                }
            });
            list.addView(row);
        }
        return view;
    }

    public void save(File file) {
        File folder = Environment.getExternalStoragePublicDirectory(O(R.string.application_name));
        folder.mkdirs();
        try {
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Toast.makeText(r(), R.string.whatsapp_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        CompletedDownloadStore store = CompletedDownloadStore.load(r());
        if (!store.names.contains(file.getName())) {
            store.add(r(), file.getName());
        }
        Toast.makeText(r(), R.string.whatsapp_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBack() {
        closeScreen();
    }
}
