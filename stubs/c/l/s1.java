// Stand-in for OneSignal: init builder f_2, current builder G; sends nothing.
package c.l;

import android.content.Context;

public class s1 {
    public static f_2 G = new f_2();

    public static f_2 H(Context ctx) {
        f_2 b = new f_2();
        b.a = ctx;
        return b;
    }

    /**
     * Empty body: OneSignal's init would register the device for push, but this stub registers
     * nothing.
     */
    public static void v(Context ctx, String projectNumber, String appId, p received, q opened) {}

    public interface p {}

    public interface q {}

    public enum r { Notification }

    public static class f_2 {
        public Context a;
        public p b;
        public q c_4;
        public boolean g, i;
        public r j;
    }
}
