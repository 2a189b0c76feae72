/*
 * Contract for building a Loader, given a LoaderRegistry to obtain the loaders it wraps.
 */
package loader;

public interface LoaderFactory {
    Loader createLoader(LoaderRegistry registry);
}
