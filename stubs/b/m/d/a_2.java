// Stand-in for the support library's BackStackRecord (shrunk name b.m.d.a), a new transaction.
package b.m.d;

public class a_2 extends l0 {
    public a_2(c0 manager) {
        super(manager);
    }
}
