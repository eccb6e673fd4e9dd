// Stand-in for Google Mobile Ads InitializationStatus.
package c.j.b.d.a.w;

public class b_2 {}
