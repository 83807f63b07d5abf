/*
 * Keeps one shared instance whose flag a is never read by anything in these stubs.
 */
package c.b.a.c;

/** Stand-in for the image picker's configuration singleton; a is its log switch. */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public boolean a;

    public static b_2 a() {
        return INSTANCE;
    }
}
