/*
 * Contract with one method that builds and returns an untyped configuration object.
 */
package factory;

public interface ConfigFactory {
    Object createConfig();
}
