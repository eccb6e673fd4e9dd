// Stand-in for AppBrain interstitial listener.
package c.e;

public interface u {
    void a();

    void b(boolean clicked);

    void c(a_2 error);

    void d();

    void e();

    enum a_2 { NO_FILL, ERROR }
}
