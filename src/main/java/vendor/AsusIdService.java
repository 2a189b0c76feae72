/*
 * Extends IInterface with no added methods; AsusIdProxy implements it around a binder.
 */
package vendor;

import android.os.IInterface;

public interface AsusIdService extends IInterface {
}
