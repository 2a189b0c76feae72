/*
 * Mutable holder for a single id string, which is null until set.
 */
package oaid;

public class OaidResult {
    public String id;
}
