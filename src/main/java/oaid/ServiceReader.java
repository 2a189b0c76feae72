/*
 * Contract that turns a binder into a service interface, then reads an id from that service.
 */
package oaid;

import android.os.IBinder;
import android.os.RemoteException;

public interface ServiceReader {
    Object getIdFromService(Object service) throws RemoteException;

    Object toServiceInterface(IBinder binder);
}
