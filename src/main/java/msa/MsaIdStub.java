/*
 * Holds one public static int, INIT, which is zero until a caller sets it.
 */
package msa;

public class MsaIdStub {
    public static int INIT;
}
