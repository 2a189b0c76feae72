/*
 * Implements MsaIdService by holding a remote binder and returning it from asBinder.
 */
package msa;

import android.os.IBinder;

public class MsaIdProxy implements MsaIdService {
    public IBinder remote;

    public MsaIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
