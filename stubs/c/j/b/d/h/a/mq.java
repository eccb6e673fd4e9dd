// Stand-in for Google Mobile Ads internals: loader state (a: listener told of failures, or null).
package c.j.b.d.h.a;

public class mq {
    public gm a;
}
