/*
 * Holds one public static int, INIT, which is zero until a caller sets it.
 */
package samsung;

public class DeviceIdStub {
    public static int INIT;
}
