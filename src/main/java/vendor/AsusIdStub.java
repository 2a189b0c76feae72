/*
 * Holds one public static int, INIT, which is zero until a caller sets it.
 */
package vendor;

public class AsusIdStub {
    public static int INIT;
}
