package binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

/**
 * Hands the binder of onServiceConnected to the thread waiting in awaitBinder, which therefore must
 * not be the main thread that the connection is reported on.
 */
public class BlockingConnection implements ServiceConnection {
    private final CountDownLatch connected = new CountDownLatch(1);
    private IBinder binder;

    /**
     * Waits with no timeout, so if the service never connects the caller blocks until interrupted.
     */
    public IBinder awaitBinder() throws InterruptedException {
        connected.await();
        return binder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // binder is set before countDown, and releasing the latch makes this write visible to the
        // thread leaving await.
        binder = service;
        connected.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
