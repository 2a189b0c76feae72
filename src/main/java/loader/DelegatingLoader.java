/*
 * Loader that wraps another Loader with an integer mode, both fixed at construction.
 */
package loader;

public class DelegatingLoader implements Loader {
    public final Loader inner;
    public final int mode;

    public DelegatingLoader(Loader inner, int mode) {
        this.inner = inner;
        this.mode = mode;
    }
}
