/*
 * Loader that carries only an integer type, fixed at construction.
 */
package loader;

public class SimpleLoader implements Loader {
    public final int type;

    public SimpleLoader(int type) {
        this.type = type;
    }
}
