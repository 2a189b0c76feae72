/*
 * Empty class; the tests use its Class object as a model type when building loaders.
 */
package loader;

public class RemoteUrl {
}
