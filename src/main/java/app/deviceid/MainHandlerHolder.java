/*
 * Holds a weak context reference, an Application, a per-instance lock and one static Handler on
 * the main looper that all instances share, created at class initialization.
 */
package app.deviceid;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import callback.Callback;

import java.lang.ref.WeakReference;

public final class MainHandlerHolder implements Callback {
    public WeakReference contextRef;
    public Application application;

    public final Object lock = new Object();

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
}
