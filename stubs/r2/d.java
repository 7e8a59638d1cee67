// Stand-in for Play in-app update's component holder (set once by the app).
package r2;

public final class d {
    public static e_2 a;
}
