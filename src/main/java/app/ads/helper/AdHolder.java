/*
 * Keeps a listener and an ad together in two public fields.
 */
package app.ads.helper;

import c.a.a.d_2;
import c.a.a.m;

public class AdHolder {

    public m listener;
    public d_2 ad;

}
