/*
 * Marker interface with no methods, used only as a shared type.
 */
package callback;

public interface Callback {
}
