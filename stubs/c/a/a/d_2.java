// Stand-in for AdColony AdOptions.
package c.a.a;

public class d_2 {}
