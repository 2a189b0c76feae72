/*
 * Returns the shared immutable empty list from ListConstants as the defaults.
 */
package deps;

import java.util.List;

import lists.ListConstants;

public final class Dependencies {
    public static List defaults() {
        return ListConstants.EMPTY;
    }
}
