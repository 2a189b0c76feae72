/*
 * Implements AsusIdService by holding a remote binder and returning it from asBinder; it adds no
 * calls.
 */
package vendor;

import android.os.IBinder;

public class AsusIdProxy implements AsusIdService {
    public IBinder remote;

    public AsusIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
