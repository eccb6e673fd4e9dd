/*
 * Runs when a task for PlayerSplashActivity completes. When task.i() holds, it reads ads_status,
 * ad_type and search_url from the activity's remoteConfig into static fields of AppUtils, then
 * writes the "sites" value into TABLE_N_SITES. That value is a JSON object whose nsites array
 * holds one comma-separated string per site, and each entry becomes one row written with
 * replace-on-conflict. Except on the first run, a row keeps any status already stored for its id.
 * The is_first_time preference, read through preferences and written through editor, decides the
 * first-run case and is cleared after the rows are written.
 */
package app.main;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.main.database.DatabaseHelper;
import app.ads.helper.AppUtils;
import c.j.b.d.m.c_2;
import c.j.b.d.m.h;
import c.j.d.z.q.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.mitevex.socialmediavideodownloader.PlayerSplashActivity;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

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
            if (activeValue != null && m.e.matcher(activeValue).matches()) {
                configHandler.a("ads_status", m.b(configHandler.c_4));
                adsStatus = true;
            } else if (activeValue != null && m.f.matcher(activeValue).matches()) {
                configHandler.a("ads_status", m.b(configHandler.c_4));
                adsStatus = false;
            } else {
                // Reached when the active value is missing or matches neither pattern. A default
                // that is also missing or unmatched leaves adsStatus false, so AppUtils.adsEnabled
                // becomes false.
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
            // Both values are lowercased before storage, so code comparing against them must use
            // lowercase text.
            AppUtils.adType = activity.remoteConfig.c("ad_type").toLowerCase();
            AppUtils.searchUrl = activity.remoteConfig.c("search_url").toLowerCase();

            String siteCode = activity.remoteConfig.c("sites");
            Log.d("SITIOS", siteCode);

            StringReader reader = new StringReader(siteCode);
            JsonElement jsonElement;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                jsonElement = JsonParser.parseReader(jsonReader);
                // After a non-null value, any further token rejects the string, e.g. two objects
                // back to back. Every parse error leaves a() as an unchecked Gson exception before
                // any row is written.
                if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }

            // The root must be an object whose nsites member is an array; any other shape ends in
            // a runtime exception here or at array.size().
            JsonArray array = (JsonArray) jsonElement.getAsJsonObject().get("nsites");
            ArrayList<String> siteList = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JsonObject siteObj = array.get(i).getAsJsonObject();

                siteList.add(siteObj.get("site").getAsString());
                // Pieces are icon, name and url in that order, e.g. "i1,Alpha,u1" gives icon i1,
                // name Alpha and url u1. Pieces after the third are ignored, and fewer than three
                // throw ArrayIndexOutOfBoundsException.
                String[] siteInfo = siteObj.get("site").getAsString().split(",");

                ContentValues values = new ContentValues();
                // The id is the md5Hex of the name, so renaming a site gives it a new id, and the
                // lookup below then finds no stored status.
                values.put("id_site", AppUtils.md5Hex(siteInfo[1]));
                values.put("name", siteInfo[1]);
                values.put("icon", siteInfo[0]);
                values.put("url", siteInfo[2]);

                int state = 0;

                // On first run the first four sites are enabled
                if (preferences.getInt("is_first_time", 1) == 1) {
                    if (i < 4) {
                        state = 1;
                    }
                } else {
                    // Later runs copy the status stored under this id, so a refresh does not reset
                    // it; a site with no stored row keeps state 0.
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
                // CONFLICT_REPLACE deletes any row that clashes on a unique constraint and inserts
                // this one, so the old status survives only because it was copied into values
                // above.
                db.insertWithOnConflict("TABLE_N_SITES", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                db.close(); // Closing database connection
            }

            // The flag is cleared only after the loop finishes, so a throw partway leaves the next
            // run on the first-run path; commit writes synchronously.
            if (preferences.getInt("is_first_time", 1) == 1) {
                editor.putInt("is_first_time", 0);
                editor.commit();
            }
        } else {
            // Nothing is updated on this path; the AppUtils fields and the table keep their
            // earlier contents.
            Log.d("FIREBASE REMOTE CONFIG", "Failed");
        }
    }
}
