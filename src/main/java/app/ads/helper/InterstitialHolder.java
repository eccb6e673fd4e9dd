/*
 * Keeps the latest loaded a_2 in one static field that InterstitialLauncher sets and clears.
 */
package app.ads.helper;

import c.j.b.d.a.y.a_2;

public class InterstitialHolder {

    public static a_2 ad;

}
