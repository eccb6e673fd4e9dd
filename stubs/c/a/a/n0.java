// Stand-in for AdColony: whether a ready ad is cached for the request (never).
package c.a.a;

import android.os.Bundle;

public class n0 {
    public static boolean a(int type, Bundle request) {
        return false;
    }
}
