/*
 * Marker interface with no methods, used only as a shared type.
 */
package request;

public interface RequestHandler {
}
