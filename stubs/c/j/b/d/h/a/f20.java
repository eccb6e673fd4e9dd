// Stand-in for Google Mobile Ads internals: mediation adapter creator.
package c.j.b.d.h.a;

public class f20 {}
