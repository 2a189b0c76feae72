/*
 * Extends IInterface with no added methods; SamsungIdProxy implements it around a binder.
 */
package vendor;

import android.os.IInterface;

public interface SamsungIdService extends IInterface {
}
