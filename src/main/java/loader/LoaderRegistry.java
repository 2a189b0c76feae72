/*
 * Contract that builds a Loader for a given pair of model and data classes.
 */
package loader;

public interface LoaderRegistry {
    Loader build(Class model, Class data);
}
