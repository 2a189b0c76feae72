/*
 * Holds one shared immutable empty list for callers that need an empty raw List.
 */
package lists;

import java.util.Collections;
import java.util.List;

public final class ListConstants {
    public static final List EMPTY = Collections.emptyList();
}
