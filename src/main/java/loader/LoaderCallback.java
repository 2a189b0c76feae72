/*
 * Marker interface with no methods; it declares no callback behavior of its own.
 */
package loader;

public interface LoaderCallback {
}
