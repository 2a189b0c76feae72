/*
 * Marker interface without methods, implemented by the loader classes so they share one type.
 */
package loader;

public interface Loader {
}
