/*
 * Implements ZuiIdService by holding a remote binder and returning it from asBinder; it adds no
 * calls.
 */
package vendor;

import android.os.IBinder;

public class ZuiIdProxy implements ZuiIdService {
    public IBinder remote;

    public ZuiIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
