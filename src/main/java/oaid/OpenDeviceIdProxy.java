/*
 * Implements OpenDeviceIdService by holding a remote binder and returning it from asBinder; it
 * adds no calls.
 */
package oaid;

import android.os.IBinder;

public class OpenDeviceIdProxy implements OpenDeviceIdService {
    public IBinder remote;

    public OpenDeviceIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
