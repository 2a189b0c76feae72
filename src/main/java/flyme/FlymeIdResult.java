/*
 * Plain mutable result of one id query: value, expiry and status code.
 */
package flyme;

public class FlymeIdResult {
    public String value;
    public long expiresAt;
    public int code;
}
