/*
 * Extends IInterface with no added methods; ZuiIdProxy implements it around a binder.
 */
package vendor;

import android.os.IInterface;

public interface ZuiIdService extends IInterface {
}
