/*
 * Pairs an integer type with an IdSourceProvider in final fields; the tests expect createLoader to
 * store the calling provider here.
 */
package opener;

import app.deviceid.IdSourceProvider;

public class DataOpener {
    public final int type;
    public final IdSourceProvider factory;

    public DataOpener(int type, IdSourceProvider factory) {
        this.type = type;
        this.factory = factory;
    }
}
