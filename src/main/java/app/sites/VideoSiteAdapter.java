/*
 * Lists every site of one category with a check mark on those whose status is 1, and lets a tap
 * flip that status both in memory and in the database. The constructor maps siteType to a table
 * and loadSites fills the static sites list ordered by status; binding shows icon, name and check
 * mark. SiteListAdapter shows this list in its add dialog, and its own list reads only the status
 * 1 rows of the same table.
 */
package app.sites;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.z.t;

import c.f.a.i;
import c.f.a.j;
import c.f.a.n.u.k;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

import app.main.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoSiteAdapter extends RecyclerView.Adapter<VideoSiteAdapter.VideoSiteHolder> {

    /**
     * Static and separate from SiteListAdapter.sites; each constructor call replaces it, which
     * also swaps the list seen by earlier instances.
     */
    public static List<VideoSite> sites;
    public VideoDownloaderMainActivity activity;
    public DatabaseHelper dbHelper;
    public int siteType;

    /**
     * Unlike SiteListAdapter there is no trailing add entry, and loadSites does not clear the
     * list, relying on the constructor's fresh one.
     */
    public VideoSiteAdapter(VideoDownloaderMainActivity activity, int siteType) {
        super();
        this.activity = activity;
        sites = new ArrayList<>();
        this.siteType = siteType;
        dbHelper = new DatabaseHelper(activity);

        if (siteType == 0)
            loadSites("TABLE_N_SITES");
        else if (siteType == 1)
            loadSites("TABLE_MV_SITES");
        else if (siteType == 2)
            loadSites("TABLE_P_SITES");
    }

    public void loadSites(String table) {
        ArrayList<String> list = new ArrayList<>();
        // All rows, not just enabled ones; DESC puts status 1 rows ahead of status 0 ones, so
        // checked sites appear first.
        String query = "SELECT  * FROM " + table + " ORDER BY status DESC";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int row = 0; row < cursor.getCount(); row++) {
                // Five fields are joined in the order icon, name, url, status, id_site, which the
                // split below reads back by index.
                list.add(cursor.getString(cursor.getColumnIndex("icon")) + ","
                        + cursor.getString(cursor.getColumnIndex("name")) + ","
                        + cursor.getString(cursor.getColumnIndex("url")) + ","
                        + cursor.getString(cursor.getColumnIndex("status")) + ","
                        + cursor.getString(cursor.getColumnIndex("id_site")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        for (String site : list) {
            // As in SiteListAdapter, a comma inside a value shifts the parts, and an empty
            // trailing id_site drops out of the split, so parts[4] throws and the row is skipped.
            String[] parts = site.split(",");
            try {
                sites.add(new VideoSite(parts[0], parts[1], parts[2], parts[3], parts[4]));
                Log.e("Error",parts[3]);
                Log.e("ERROR", parts[0] + parts[1] + parts[2]);
            } catch (Exception ex) {
                Log.e("ERROR", ex.getMessage());
            }
        }
    }

    @Override
    public void onBindViewHolder(VideoSiteHolder holder, int position) {
        VideoSite site = sites.get(position);
        t.R(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        j requestManager = c.f.a.b_2.b(activity).p.c(activity);
        new i<Drawable>(requestManager.b_4, requestManager, Drawable.class, requestManager.l)
                .y(site.iconUrl)
                .d(k.c_4)
                .e(R.mipmap.ic_launcher)
                .i(R.mipmap.ic_launcher)
                .x(holder.icon);
        holder.nameView.setText(site.name);
        // Status is compared as text, so only the exact string 1 shows the check; any other value,
        // such as 0 or the text null, hides it.
        if (sites.get(position).status.equals("1")) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }
    }

    @Override
    public VideoSiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_sites_item, parent, false);
        return new VideoSiteHolder(view);
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    public class VideoSiteHolder extends RecyclerView.ViewHolder {

        public ImageView icon,check;
        public TextView nameView;
        public LinearLayout background;
        public View siteView;

        public VideoSiteHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivVideoSiteIcon);
            check = itemView.findViewById(R.id.img_check);
            nameView = itemView.findViewById(R.id.ivVideoSiteName);
            background = itemView.findViewById(R.id.imageBackground);
            siteView = itemView.findViewById(R.id.view_sites);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String table = null, status = null;
                    // Maps siteType to the same table the constructor read from, so the update
                    // reaches the rows this list came from.
                    if (siteType == 0)
                        table = "TABLE_N_SITES";

                    else if (siteType == 1)
                        table = "TABLE_MV_SITES";

                    else if (siteType == 2)
                        table = "TABLE_P_SITES";

                    // The new state comes from the check mark's current visibility, and site.status
                    // takes it too, so a rebind shows it.
                    if (check.getVisibility() == View.VISIBLE){
                        Log.d("TAG","VISIBLE");
                        check.setVisibility(View.GONE);
                        status = "0";
                    }
                    else{
                        Log.d("TAG","GONE");
                        check.setVisibility(View.VISIBLE);
                        status = "1";
                    }

                    // The list is not sorted again after a toggle, so a site switched on stays
                    // where it is until the list is reloaded.
                    String siteId = sites.get(f()).siteId;
                    sites.get(f()).status = status;
                    SQLiteDatabase db = getAdapter().dbHelper.getWritableDatabase();
                    // siteId is bound as a parameter while status, always 0 or 1 here, is
                    // concatenated; the database is opened and closed on every tap.
                    db.execSQL("UPDATE " + table + " SET status =  " + status + " WHERE id_site = ?", new Object[]{siteId});
                    db.close();
                }
            });
        }

        /**
         * Returns the enclosing adapter; the click handler uses it to reach dbHelper.
         */
        final VideoSiteAdapter getAdapter() {
            return VideoSiteAdapter.this;
        }
    }

    /**
     * Holds the row's text values as read; status stays a string, so comparisons use 1 and 0 as
     * text.
     */
    public static class VideoSite {
        public String iconUrl;
        public String name;
        public String status;
        public String siteId;

        public VideoSite(String iconUrl, String name, String url,String status,String siteId) {
            this.iconUrl = iconUrl;
            this.name = name;
            this.status = status;
            this.siteId = siteId;
        }
    }
}
