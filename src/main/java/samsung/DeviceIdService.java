/*
 * Extends IInterface with no added methods, for binder-backed id services.
 */
package samsung;

import android.os.IInterface;

public interface DeviceIdService extends IInterface {
}
