/*
 * Creates video_sites.db at version 1, with three site tables of identical columns and one table
 * for update settings. onUpgrade is empty, so raising the version leaves existing tables as they
 * are.
 */
package app.main.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "video_sites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{"TABLE_N_SITES", "TABLE_MV_SITES", "TABLE_P_SITES"}) {
            // id_site is the primary key, so inserting a repeated id into the same table fails.
            db.execSQL("CREATE TABLE " + table + " (id_site TEXT PRIMARY KEY, name TEXT, icon TEXT, url TEXT, status INTEGER)");
        }
        db.execSQL("CREATE TABLE TABLE_UPDATE_SETTINGS (id TEXT PRIMARY KEY, version_code_name TEXT, update_version_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
