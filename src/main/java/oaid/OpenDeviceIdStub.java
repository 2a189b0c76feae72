/*
 * Holds one public static int, INIT, which is zero until a caller sets it.
 */
package oaid;

public class OpenDeviceIdStub {
    public static int INIT;
}
