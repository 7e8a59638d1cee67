// Stand-in for Play in-app update's component: holds the manager factory.
package r2;

public final class e_2 {
    public final j_2 a;

    public e_2(j_2 factory) {
        this.a = factory;
    }
}
