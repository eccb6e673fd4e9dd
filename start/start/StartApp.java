/*
 * The run method walks the app screen by screen: launch builds each activity by reflection from an
 * explicit intent, and a polling loop answers permission requests and advances the main looper
 * until the activity starts another one. show then prints the screen and renders it, with collect
 * walking the view tree for texts. At most 10 screens are visited, and each gets at most 100
 * polling steps.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host, played by Robolectric: launches the manifest's launcher activity, grants the
 * permissions the app asks for, lets time pass and follows every activity the app starts. Each
 * screen reached is printed (name and texts) and drawn to target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity that resolves for the launcher intent is used; if the app declares
        // none, get(0) throws.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Giving the intent an explicit component lets launch read the class name from it.
        launch.setClassName(app, info.activityInfo.name);
        int screen = 0;
        // The loop ends when a screen starts nothing or after the tenth screen, so activities that
        // keep starting each other cannot loop forever.
        while (launch != null && screen < 10) {
            Activity activity = launch(launch);
            Intent next = null;
            ShadowActivity.PermissionsRequest handled = null;
            // 100 steps of 100 ms idle give about 10 s of main-looper time per screen, and polling
            // ends at the first activity started.
            for (int step = 0; step < 100 && next == null; step++) {
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                // Requests are compared by identity, so the same request is answered once and a
                // newer request is answered again.
                if (request != null && request != handled) {
                    handled = request;
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    // A fresh int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0,
                    // so every requested permission is reported as granted.
                    int[] granted = new int[request.requestedPermissions.length];
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                }
                // idleFor moves Robolectric's clock forward and runs the main-thread tasks that
                // fall due; the real sleep lets background threads progress.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
                // An intent with no component cannot be loaded with Class.forName, so it is
                // dropped and polling goes on.
                if (next != null && next.getComponent() == null) {
                    // The permission dialog is answered above; other outside activities are only named.
                    if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()))
                        System.out.println("  the app asked for " + next + ", which no activity here handles");
                    next = null;
                }
            }
            // The screen is recorded after polling, in whatever state it reached, even when it
            // started nothing.
            show(activity, ++screen);
            launch = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class must be on the test classpath, or this throws ClassNotFoundException; setup()
        // then takes the activity through create, start and resume and makes it visible.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getName());
        System.out.println("  texts: " + texts);
        // Every screen is laid out and drawn at this fixed 1080 by 1920 size, whatever the
        // emulated device's configuration.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws; the screen number
        // keeps file names apart when one activity appears twice.
        File png = new File("target", "screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // " | " goes before every text after the first, so "Hello" and then "OK" give "Hello |
            // OK"; empty texts are skipped.
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
