/*
 * Contract with one method that returns a raw, untyped list to the caller.
 */
package deps;

import java.util.List;

public interface DependencySource {
    List getDependencyList();
}
