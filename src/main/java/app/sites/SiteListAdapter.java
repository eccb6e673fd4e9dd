/*
 * Shows the enabled sites of one category and acts on taps. The constructor picks a table from
 * siteType, and loadSites fills the static sites list with rows whose status is 1 plus a final add
 * entry; each bind shows one row and starts an IconLoadTask thread. A tap opens the Whatsapp
 * fragment, opens a dialog built on VideoSiteAdapter for the add entry, or loads the site's url in
 * the browser. That dialog toggles status in the same table, and its two buttons call
 * setupSiteList on this adapter's activity.
 */
package app.sites;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.m.d.l0;
import b.z.t;

import c.f.a.i;
import c.f.a.j;
import c.f.a.n.u.k;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

import app.main.database.DatabaseHelper;
import app.main.core.fragments.WhatsappFragment;

import java.util.ArrayList;
import java.util.List;

public class SiteListAdapter extends RecyclerView.Adapter<SiteListAdapter.SiteHolder> {

    /**
     * Static, so constructing another SiteListAdapter replaces the list read by every existing
     * instance and by the holders' click handlers.
     */
    public static List<SiteItem> sites;
    public VideoDownloaderMainActivity activity;
    public DatabaseHelper dbHelper;
    public int siteType;

    /**
     * siteType 0, 1 and 2 select TABLE_N_SITES, TABLE_MV_SITES and TABLE_P_SITES; any other value
     * loads nothing, so the list stays empty, without even the add entry.
     */
    public SiteListAdapter(VideoDownloaderMainActivity activity, int siteType, Dialog dialog) {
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

    /**
     * Reads the table in two passes: rows are first joined into icon,name,url strings while the
     * cursor is open, then split back into SiteItem objects after the cursor and database are
     * closed.
     */
    public void loadSites(String table) {
        ArrayList<String> list = new ArrayList<>();
        // Clearing first keeps a repeated call from appending a second copy of the rows and a
        // second add entry.
        sites.clear();
        // Only rows with status 1, the ones checked in the add dialog, are shown; the table name
        // is concatenated because SQL placeholders cannot stand for table names.
        String query = "SELECT * FROM " + table + " WHERE status = 1";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int row = 0; row < cursor.getCount(); row++) {
                Log.e("getSitesDB", cursor.getString(cursor.getColumnIndex("name")));
                list.add(cursor.getString(cursor.getColumnIndex("icon")) + ","
                        + cursor.getString(cursor.getColumnIndex("name")) + ","
                        + cursor.getString(cursor.getColumnIndex("url")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        for (String site : list) {
            // Splitting assumes no value contains a comma, and a null column arrives as the text
            // null. An empty url drops out: "x,y," splits into two parts, so parts[2] throws, the
            // catch logs it and that site is skipped.
            String[] parts = site.split(",");
            try {
                sites.add(new SiteItem(parts[0], parts[1], parts[2]));
                Log.e("getSites", parts[0] + parts[1] + parts[2]);
            } catch (Exception ex) {
                Log.e("ERROR", ex.getMessage());
            }
        }
        // Appended after the loaded rows on every load, so the add tile comes last; its url "add"
        // is the marker the click handler tests for.
        sites.add(new SiteItem("https://i.imgur.com/gHa0Mkh.png", activity.getString(R.string.add), "add"));
    }

    @Override
    public void onBindViewHolder(SiteHolder holder, int position) {
        SiteItem site = sites.get(position);
        t.R(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        j requestManager = c.f.a.b_2.b(activity).p.c(activity);
        new i<Drawable>(requestManager.b_4, requestManager, Drawable.class, requestManager.l)
                .y(site.iconUrl)
                .d(k.c_4)
                .e(R.mipmap.ic_launcher)
                .i(R.mipmap.ic_launcher)
                .x(holder.icon);
        holder.nameView.setText(site.name);
        // A new thread starts on every bind, so rows scrolled back into view download their icons
        // again.
        new Thread(new IconLoadTask(holder, site)).start();
    }

    @Override
    public SiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_sites_item, parent, false);
        return new SiteHolder(view);
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    public class SiteHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView nameView;
        public LinearLayout background;
        public CardView card;

        public SiteHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivVideoSiteIcon);
            nameView = itemView.findViewById(R.id.ivVideoSiteName);
            background = itemView.findViewById(R.id.imageBackground);
            card = itemView.findViewById(R.id.cv_item);

            // The tapped entry is looked up in the static list through f() when the tap happens;
            // the name test comes first, so a site named Whatsapp never reaches the add or url
            // branches.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sites.get(f()).name.equals("Whatsapp")) {
                        activity.removeDownloadsFragment();
                        activity.removeHistoryFragment();
                        activity.removeProfileFragment();
                        activity.removeSettingsFragment();
                        if (activity.fragmentManager.I("Whatsapp") == null) {
                            activity.homeFragment.resetBrowser();
                            activity.homeFragment.hideContent();
                            l0 fragmentTransaction = new b.m.d.a_2(activity.fragmentManager);
                            // operation 1 adds the fragment to the container
                            fragmentTransaction.f(R.id.main_content, new WhatsappFragment(), "Whatsapp", 1);
                            fragmentTransaction.c();
                        }
                    } else {
                        if (sites.get(f()).url.equals("add")) {
                            Dialog dialog = new Dialog(getAdapter().activity, R.style.FullDialog);
                            final View dialogView = getAdapter().activity.getLayoutInflater().inflate(R.layout.dialog_add_sites, null);
                            dialog.setContentView(dialogView);

                            ImageView imageView = dialogView.findViewById(R.id.dialog_img_close);
                            imageView.setOnClickListener(new DismissClickListener(SiteHolder.this, dialog));

                            RecyclerView recyclerView = dialogView.findViewById(R.id.rvAddSitesList);
                            GridLayoutManager layoutManager = new GridLayoutManager(getAdapter().activity, 4);
                            recyclerView.setLayoutManager(layoutManager);
                            // Passing the same siteType makes the dialog edit the same table this
                            // adapter reads.
                            recyclerView.setAdapter(new VideoSiteAdapter(getAdapter().activity, getAdapter().siteType));

                            Button button = dialogView.findViewById(R.id.btn_continue);
                            button.setOnClickListener(new ContinueClickListener(SiteHolder.this, dialog));
                            // show dialog
                            dialog.show();
                        } else {
                            // Only types other than 1 and 2 open the url; taps on sites of types 1
                            // and 2 do nothing here.
                            if (getAdapter().siteType != 1 && getAdapter().siteType != 2) {

                                ((EditText) activity.findViewById(R.id.et_search_bar)).setText(sites.get(f()).url);
                                getAdapter().activity.homeFragment.loadUrl(sites.get(f()).url);
                                activity.showBrowser();
                                activity.homeHeaderLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }

        final SiteListAdapter getAdapter() {
            return SiteListAdapter.this;
        }
    }

    public static class SiteItem {
        public String iconUrl;
        public String name;
        public String url;

        public SiteItem(String iconUrl, String name, String url) {
            this.iconUrl = iconUrl;
            this.name = name;
            this.url = url;
        }
    }
}
