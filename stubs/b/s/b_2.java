// Stand-in for MultiDexApplication (shrunk name b.s.b): the platform loads every dex itself.
package b.s;

import android.app.Application;

public class b_2 extends Application {
}
