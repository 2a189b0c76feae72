/*
 * Mutable cache entry; the constructor sets only selectionArg, and value and expiresAt start
 * unset.
 */
package flyme;

public class FlymeIdCache {
    public String value;
    public long expiresAt;
    public String selectionArg;

    public FlymeIdCache(String selectionArg) {
        this.selectionArg = selectionArg;
    }
}
