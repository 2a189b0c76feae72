/*
 * Implements SamsungIdService by holding a remote binder and returning it from asBinder; it adds
 * no calls.
 */
package vendor;

import android.os.IBinder;

public class SamsungIdProxy implements SamsungIdService {
    public IBinder remote;

    public SamsungIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
