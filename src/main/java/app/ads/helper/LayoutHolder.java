/*
 * A g_2 subclass that only carries a RelativeLayout in a final field.
 */
package app.ads.helper;

import android.widget.RelativeLayout;

import c.a.a.g_2;

public class LayoutHolder extends g_2 {

    public final RelativeLayout layout;

    public LayoutHolder(RelativeLayout layout) {
        this.layout = layout;
    }
}
