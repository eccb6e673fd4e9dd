package app.main;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.main.database.DatabaseHelper;
import app.ads.helper.AppUtils;
import c.j.b.d.h.a.o90;
import c.j.b.d.m.c_2;
import c.j.b.d.m.h;
import c.j.d.z.q.m;

import com.mitevex.socialmediavideodownloader.PlayerSplashActivity;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * Applies remote config values to AppUtils and writes each configured site into TABLE_N_SITES.
 */
public class SitesConfigListener implements c_2<Boolean> {
    public final PlayerSplashActivity activity;
    public final SharedPreferences preferences;
    public final DatabaseHelper databaseHelper;
    public final SharedPreferences.Editor editor;

    public SitesConfigListener(PlayerSplashActivity activity, SharedPreferences preferences, DatabaseHelper databaseHelper, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.preferences = preferences;
        this.databaseHelper = databaseHelper;
        this.editor = editor;
    }

    @Override
    public void a(h<Boolean> task) {
        if (task.i()) {
            Log.d("FIREBASE REMOTE CONFIG", "Config params updated: " + task.g().booleanValue());

            // Read "ads_status" as a boolean from the active values, then from the defaults
            m configHandler = activity.remoteConfig.g;
            String activeValue = m.c(configHandler.c_4, "ads_status");
            boolean adsStatus;
            // A match of m.e gives true and a match of m.f gives false. Any other active value
            // falls back to the default, and an absent or unmatched default gives false.
            if (activeValue != null && m.e.matcher(activeValue).matches()) {
                configHandler.a("ads_status", m.b(configHandler.c_4));
                adsStatus = true;
            } else if (activeValue != null && m.f.matcher(activeValue).matches()) {
                configHandler.a("ads_status", m.b(configHandler.c_4));
                adsStatus = false;
            } else {
                String defaultValue = m.c(configHandler.d, "ads_status");
                if (defaultValue != null) {
                    if (m.e.matcher(defaultValue).matches()) {
                        adsStatus = true;
                    } else {
                        if (!m.f.matcher(defaultValue).matches()) {
                            m.e("ads_status", "Boolean");
                        }
                        adsStatus = false;
                    }
                } else {
                    m.e("ads_status", "Boolean");
                    adsStatus = false;
                }
            }
            AppUtils.adsEnabled = adsStatus;
            AppUtils.adType = activity.remoteConfig.c("ad_type").toLowerCase();
            AppUtils.searchUrl = activity.remoteConfig.c("search_url").toLowerCase();

            String siteCode = activity.remoteConfig.c("sites");
            Log.d("SITIOS", siteCode);

            // Parse exceptions are rethrown unchecked and are not caught here, so bad JSON stops
            // the handler before any row is written.
            StringReader reader = new StringReader(siteCode);
            c.j.e.b_2 jsonElement;
            try {
                c.j.e.l.a_2 jsonReader = new c.j.e.l.a_2(reader);
                jsonElement = o90.Z(jsonReader);
                if (!(jsonElement instanceof c.j.e.d_2) && jsonReader.G() != c.j.e.l.b_2.END_DOCUMENT) {
                    throw new c.j.e.h("Did not consume the entire document.");
                }
            } catch (c.j.e.l.d_2 e) {
                throw new c.j.e.h(e);
            } catch (IOException e) {
                throw new c.j.e.c_2(e);
            } catch (NumberFormatException e) {
                throw new c.j.e.h(e);
            }

            // The config must hold an "nsites" array.
            c.j.e.k.b_2.e_2 sitesNode = jsonElement.d().a.c("nsites");
            c.j.e.a_2 array = (c.j.e.a_2) (sitesNode != null ? sitesNode.q : null);
            ArrayList<String> siteList = new ArrayList<>();
            for (int i = 0; i < array.b.size(); i++) {
                c.j.e.e_2 siteObj = array.b.get(i).d();

                c.j.e.k.b_2.e_2 siteNode = siteObj.a.c("site");
                siteList.add((siteNode != null ? siteNode.q : null).f());
                c.j.e.k.b_2.e_2 siteInfoNode = siteObj.a.c("site");
                // Index 0 is the icon, 1 the name and 2 the url, so the string needs at least
                // three comma-separated parts.
                String[] siteInfo = (siteInfoNode != null ? siteInfoNode.q : null).f().split(",");

                ContentValues values = new ContentValues();
                // The id is the MD5 of the name, so a repeated name replaces the earlier row
                // through CONFLICT_REPLACE.
                values.put("id_site", AppUtils.md5Hex(siteInfo[1]));
                values.put("name", siteInfo[1]);
                values.put("icon", siteInfo[0]);
                values.put("url", siteInfo[2]);

                int state = 0;

                // On first run the first four sites are enabled
                if (preferences.getInt("is_first_time", 1) == 1) {
                    // i is the position in the config array, not in the table.
                    if (i < 4) {
                        state = 1;
                    }
                } else {
                    // Later runs keep the stored status. A site not yet stored gets 0, and a
                    // non-numeric status throws.
                    String siteId = AppUtils.md5Hex(siteInfo[1]);
                    SQLiteDatabase stateDb = databaseHelper.getWritableDatabase();
                    Cursor cursor = stateDb.rawQuery("SELECT  * FROM TABLE_N_SITES WHERE id_site = ?",
                            new String[]{siteId});
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        for (int row = 0; row < cursor.getCount(); row++) {
                            state = Integer.parseInt(cursor.getString(cursor.getColumnIndex("status")));
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    stateDb.close();
                }

                values.put("status", state);

                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                db.insertWithOnConflict("TABLE_N_SITES", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                db.close(); // Closing database connection
            }

            // Cleared only after every site is written, so an earlier failure keeps first-run
            // defaults for the next run.
            if (preferences.getInt("is_first_time", 1) == 1) {
                editor.putInt("is_first_time", 0);
                editor.commit();
            }
        } else {
            Log.d("FIREBASE REMOTE CONFIG", "Failed");
        }
    }
}
