/*
 * Loader that holds an integer type and a DataOpener in final fields set by its constructor.
 */
package loader;

import opener.DataOpener;

public class DataLoader implements Loader {
    public final int type;
    public final DataOpener opener;

    public DataLoader(int type, DataOpener opener) {
        this.type = type;
        this.opener = opener;
    }
}
