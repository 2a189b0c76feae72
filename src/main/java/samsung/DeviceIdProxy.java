package samsung;

import android.os.IBinder;
import android.os.RemoteException;

import app.deviceid.IdSourceProvider;

import vendor.SamsungIdProxy;

public class DeviceIdProxy implements DeviceIdService {
    public IBinder remote;

    public DeviceIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns the binder given to the constructor unchanged, null included.
        return remote;
    }

    /**
     * The same call as the Samsung vendor proxy's, so type 8 of IdSourceProvider makes it.
     */
    public String getId() throws RemoteException {
        // A new IdSourceProvider and SamsungIdProxy are made on every call.
        return (String) new IdSourceProvider(8).getIdFromService(new SamsungIdProxy(remote));
    }
}
