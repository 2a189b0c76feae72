/*
 * Extends IInterface with no added methods; OpenDeviceIdProxy implements it around a binder.
 */
package oaid;

import android.os.IInterface;

public interface OpenDeviceIdService extends IInterface {
}
