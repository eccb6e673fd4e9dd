// Stand-in for Google Mobile Ads internals: ad-manager client.
package c.j.b.d.h.a;

public class jn {}
