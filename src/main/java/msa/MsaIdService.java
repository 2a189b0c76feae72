/*
 * Extends IInterface with no added methods; MsaIdProxy implements it around a binder.
 */
package msa;

import android.os.IInterface;

public interface MsaIdService extends IInterface {
}
