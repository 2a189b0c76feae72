/*
 * Loader that wraps one inner Loader, fixed at construction, and holds no other state.
 */
package loader;

public class StreamUrlLoader implements Loader {
    public final Loader inner;

    public StreamUrlLoader(Loader inner) {
        this.inner = inner;
    }
}
