/*
 * Exercises the main screen's home grid, site picker, clipboard prompt, tutorial and settings
 * under Robolectric. Before each test, five sites are written straight into TABLE_N_SITES, with S0
 * to S3 enabled and S4 disabled, so the grid and picker start from known rows. Views are found by
 * walking the hierarchy for ivVideoSiteName text views and stepping up two parents to the
 * clickable tile. Idling the main looper after launch lets posted layout and dialog work finish.
 * Some checks read the database or shared preferences directly, to confirm that clicks were stored
 * and not just drawn.
 */
package app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import app.main.database.DatabaseHelper;
import com.mitevex.socialmediavideodownloader.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void sites() {
        // icon fetches (one address is fixed in the app) go to a closed local port, not out
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "1");
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        // The fifth value is the status: 1 for S0 to S3 and 0 for S4.
        for (int i = 0; i < 5; i++)
            db.execSQL("INSERT INTO TABLE_N_SITES VALUES (?,?,?,?,?)", new Object[]{"id" + i, "S" + i,
                    "http://localhost:1/i.png", "http://localhost/" + i, i < 4 ? 1 : 0});
        db.close();
    }

    VideoDownloaderMainActivity launch() {
        VideoDownloaderMainActivity a = Robolectric.buildActivity(VideoDownloaderMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static List<TextView> names(View v, List<TextView> out) {
        // Depth-first walk in child order, so the list follows layout order. Views below a match
        // are still searched.
        if (v.getId() == R.id.ivVideoSiteName) out.add((TextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            names(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static View card(TextView name) {
        // The name view's grandparent is the tile that takes clicks and holds the check mark.
        return (View) name.getParent().getParent();
    }

    /**
     * Every entry is followed by a comma, so three names give "S0,S1,S2,".
     */
    static String texts(List<TextView> views) {
        StringBuilder s = new StringBuilder();
        for (TextView t : views) s.append(t.getText()).append(',');
        return s.toString();
    }

    /**
     * Window coordinates of the tile, with x at index 0 and y at index 1.
     */
    static int[] at(TextView name) {
        int[] xy = new int[2];
        card(name).getLocationInWindow(xy);
        return xy;
    }

    @Test
    public void sitePickerEnablesASiteAndRebuildsTheGrid() {
        VideoDownloaderMainActivity a = launch();
        View grid = a.findViewById(R.id.rvVideoSitesList);
        List<TextView> tiles = names(grid, new ArrayList<>());
        assertEquals("S0,S1,S2,S3," + a.getString(R.string.add) + ",", texts(tiles));
        // Tiles 0 and 3 share a y, and tile 4 starts below tile 0 at the same x. So the grid holds
        // four tiles per row, and the add tile wraps to the next row.
        assertEquals(at(tiles.get(0))[1], at(tiles.get(3))[1]);
        assertEquals(at(tiles.get(0))[0], at(tiles.get(4))[0]);
        assertTrue(at(tiles.get(4))[1] > at(tiles.get(0))[1]);

        // The add tile opens a picker listing all five sites, with check marks matching the stored
        // status.
        card(tiles.get(4)).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        List<TextView> all = names(d.findViewById(R.id.rvAddSitesList), new ArrayList<>());
        assertEquals("S0,S1,S2,S3,S4,", texts(all));
        View s4 = card(all.get(4));
        assertEquals(View.VISIBLE, card(all.get(0)).findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, s4.findViewById(R.id.img_check).getVisibility());
        // One click both shows the mark and writes status 1 for id4.
        s4.performClick();
        assertEquals(View.VISIBLE, s4.findViewById(R.id.img_check).getVisibility());
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        assertEquals(1, android.database.DatabaseUtils.longForQuery(db, "SELECT status FROM TABLE_N_SITES WHERE id_site = 'id4'", null));
        db.close();
        ((androidx.recyclerview.widget.RecyclerView) d.findViewById(R.id.rvAddSitesList)).getAdapter().a.b(); // rebinds the rows
        // The row is looked up afresh after the rebind, and its mark must still show, so the mark
        // reflects stored state.
        s4 = card(names(d.findViewById(R.id.rvAddSitesList), new ArrayList<>()).get(4));
        assertEquals(View.VISIBLE, s4.findViewById(R.id.img_check).getVisibility());

        // Continue closes the picker and rebuilds the grid, which now has S4 before the add tile.
        d.findViewById(R.id.btn_continue).performClick();
        assertFalse(d.isShowing());
        assertEquals("S0,S1,S2,S3,S4," + a.getString(R.string.add) + ",", texts(names(grid, new ArrayList<>())));
    }

    @Test
    public void copiedAddressIsOfferedAndPasted() {
        ClipboardManager clip = app.getSystemService(ClipboardManager.class);
        // Clipboard text that is not an address must not bring up any dialog at launch.
        clip.setPrimaryClip(ClipData.newPlainText("t", "just some words"));
        launch();
        assertNull(ShadowDialog.getLatestDialog());

        // A second launch with an address on the clipboard shows the prompt. Its paste button
        // fills the search bar and closes the prompt.
        clip.setPrimaryClip(ClipData.newPlainText("t", "http://localhost/video"));
        VideoDownloaderMainActivity a = launch();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_paste_clipboard).performClick();
        assertEquals("http://localhost/video", a.searchBar.getText().toString());
        assertFalse(d.isShowing());
    }

    @Test
    public void tutorialShowsItsSlidesInOrder() {
        VideoDownloaderMainActivity a = launch();
        a.findViewById(R.id.ln_how_to_download).performClick();
        // The tutorial is built from the intent that the how-to click started.
        TutorialActivity t = Robolectric.buildActivity(TutorialActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        int[] titles = {R.string.search, R.string.play, R.string.download, R.string.yt_not_permitted};
        // Each pass checks the current page's title and background and expects H visible only on
        // the fourth page. It then clicks G to move on.
        for (int i = 0; i < 4; i++) {
            LinearLayout page = (LinearLayout) t.A.getChildAt(0);
            assertEquals(t.getString(titles[i]), ((TextView) page.getChildAt(0)).getText().toString());
            assertEquals(t.getColor(R.color.tutorial_bg), ((ColorDrawable) page.getBackground()).getColor());
            assertEquals(i == 3, t.H.getVisibility() == View.VISIBLE);
            t.G.performClick();
        }
    }

    @Test
    public void settingsSavesSwitchesSharesAndGoesBack() {
        VideoDownloaderMainActivity a = launch();
        a.findViewById(R.id.navigation_settings).performClick();
        Switch vibrate = a.findViewById(R.id.vibrateSwitch);
        assertTrue(vibrate.isChecked());
        // The click turns the switch off and must write false to the "settings" preferences under
        // the vibrateON key. The read defaults to true if the key is missing.
        vibrate.performClick();
        assertFalse(a.getSharedPreferences("settings", 0).getBoolean(a.getString(R.string.vibrateON), true));

        // The shared text is share_msg, a newline and the store page for this package. Rating
        // opens the market URI for the same package.
        String store = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        a.findViewById(R.id.shareApp).performClick();
        assertEquals(a.getString(R.string.share_msg) + "\n" + store,
                shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.rateApp).performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());

        // Back removes the settings screen. Reopening it must read the switch from saved
        // preferences, so it comes back unchecked.
        a.findViewById(R.id.btn_settings_back).performClick();
        assertNull(a.fragmentManager.I("Settings"));
        a.findViewById(R.id.navigation_settings).performClick();
        assertFalse(((Switch) a.findViewById(R.id.vibrateSwitch)).isChecked());
    }
}
