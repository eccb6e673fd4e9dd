/*
 * Shows finished downloads as a list whose rows split each stored file name into name and
 * extension and open a Delete/Rename/Share popup. The shown list is the completed store's own
 * names list, so CompletedItemMenuListener edits it, saves the store and updates the adapter row.
 * downloadsScreen must be set to the DownloadsFragment before the view is built, because e0 casts
 * it to report the count.
 */
package app.downloads.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.downloads.DownloadsCallback;
import app.downloads.store.CompletedDownloadStore;
import app.main.MainActivityFragment;

import b.b.p.j0;
import b.z.t;

import com.mitevex.socialmediavideodownloader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The finished downloads, newest first, each with a Delete/Rename/Share menu.
 */
public class CompletedDownloadsFragment extends MainActivityFragment implements DownloadsInProgressFragment.CompletedListCallback {

    public RecyclerView completedRecyclerView;
    public CompletedDownloadStore completedStore;
    /**
     * Same list object as completedStore.names, not a copy, so edits made here are what the store
     * saves.
     */
    public List<String> completedNames;
    /**
     * Set by DownloadsFragment before this fragment is added. It is cast back to DownloadsFragment
     * for count updates.
     */
    public DownloadsCallback downloadsScreen;

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.completedStore = CompletedDownloadStore.load(r());
        this.completedNames = this.completedStore.names;
        this.completedRecyclerView = (RecyclerView) inflater.inflate(R.layout.downloads_completed, container, false);
        this.completedRecyclerView.setLayoutManager(new LinearLayoutManager(r()));
        this.completedRecyclerView.setAdapter(new CompletedAdapter());
        this.completedRecyclerView.g(t.V(r()));
        ((DownloadsFragment) this.downloadsScreen).onCompletedListChanged();
        return this.completedRecyclerView;
    }

    public class CompletedAdapter extends RecyclerView.e_2 {
        @Override
        public void e(RecyclerView.a0 holder, int position) {
            CompletedItemViewHolder viewHolder = (CompletedItemViewHolder) holder;
            String name = CompletedDownloadsFragment.this.completedNames.get(position);
            // The name splits at its last dot: "my.clip.mp4" gives fileName "my.clip" and fileType
            // "mp4".
            int dot = name.lastIndexOf('.');
            viewHolder.nameText.setText(name);
            // The holder keeps both parts, and the menu listener joins them back into the file
            // path.
            viewHolder.fileName = name.substring(0, dot);
            viewHolder.fileType = name.substring(dot + 1);
        }

        @Override
        public RecyclerView.a0 f(ViewGroup parent, int viewType) {
            return new CompletedItemViewHolder(LayoutInflater.from(r()).inflate(R.layout.downloads_completed_item, parent, false));
        }

        @Override
        public int a() {
            // The row count follows the shared list, so a removal from it has to be followed by
            // the adapter's removal notice.
            return CompletedDownloadsFragment.this.completedNames.size();
        }
    }

    public class CompletedItemViewHolder extends RecyclerView.a0 {
        public TextView nameText;
        /**
         * Filled on each bind, so they follow the row the holder shows at that moment.
         */
        public String fileName;
        public String fileType;

        public CompletedItemViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.dl_completed_name);
            itemView.findViewById(R.id.dl_completed_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete, Rename, Share: the order CompletedItemMenuListener maps 0, 1, 2 to.
                    List<Map<String, Object>> data = new ArrayList<>();
                    int[] titles = {R.string.delete, R.string.rename, R.string.dl_share};
                    int[] icons = {R.drawable.ic_delete, R.drawable.ic_rename, R.drawable.ic_share_black_24dp};
                    for (int i = 0; i < titles.length; i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("item_title", O(titles[i]));
                        map.put("item_icon", icons[i]);
                        data.add(map);
                    }
                    // The popup is built anew on each menu click.
                    j0 popup = new j0(v());
                    popup.B = view;
                    popup.o(new SimpleAdapter(v(), data, R.layout.media_menu_item,
                            new String[]{"item_title", "item_icon"}, new int[]{R.id.item_text, R.id.img_icon}));
                    // 140 dp in pixels, rounded: at density 2.0 it is 280.5, cast to 280.
                    int popupWidth = (int) (K().getDisplayMetrics().density * 140.0f + 0.5f);
                    popup.o = popupWidth;
                    // The listener gets this holder, so it acts on the row the holder shows when
                    // an item is picked.
                    popup.C = new CompletedItemMenuListener(CompletedItemViewHolder.this, popup);
                    popup.p_3 = view.getWidth() - popupWidth;
                    popup.show();
                }
            });
        }

        /**
         * Lets CompletedItemMenuListener reach the fragment's list, store, adapter and resources.
         */
        final CompletedDownloadsFragment getFragment() {
            return CompletedDownloadsFragment.this;
        }
    }
}
