/*
 * Robolectric tests for IdSourceProvider's OAID lookups, with each source picked by the
 * constructor type: bound services, content providers, the reflected IdProviderImpl class and
 * binder proxies. Types that bind a service run on a worker thread through offMain while the main
 * looper is idled, because the connection arrives on the main thread and the waiting thread cannot
 * be that thread. RowsProvider fakes answer content queries for an authority, and IdBinder fakes
 * answer binder transactions. Tests that change static caches in FlymeIdHelper, VivoIdManager or
 * IdProviderImpl reset them in finally blocks.
 */
package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.Pair;

import com.android.id.impl.IdProviderImpl;

import flyme.FlymeIdHelper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import msa.MsaIdProxy;

import oaid.OpenDeviceIdProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import vendor.AsusIdProxy;
import vendor.SamsungIdProxy;
import vendor.ZuiIdProxy;

import vivo.VivoIdManager;

/**
 * Robolectric provides the application, the shadows for service binding and content resolvers, and
 * the captured log.
 */
@RunWith(RobolectricTestRunner.class)
public class OaidTest {
    /**
     * Descriptor the fake binder enforces for types 5 and 16, so their proxy must write exactly
     * this token.
     */
    static final String OPEN_ID = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
    /**
     * Descriptor the fake binder enforces for types 8 and 19.
     */
    static final String SAMSUNG = "com.samsung.android.deviceidservice.IDeviceIdService";

    /**
     * The test application; its shadow holds the intent-to-binder setups and records bound and
     * unbound connections.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** A vendor service: checks the descriptor, answers the id to idCode and the flag to code 2. */
    static class IdBinder extends Binder {
        /**
         * Interface token the caller must write first, or enforceInterface rejects the
         * transaction.
         */
        final String descriptor;
        final int idCode;
        final String id;
        final int flag;

        IdBinder(String descriptor, int idCode, String id, int flag) {
            this.descriptor = descriptor;
            this.idCode = idCode;
            this.id = id;
            this.flag = flag;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // A mismatched descriptor throws here, so a proxy with the wrong token fails the test.
            data.enforceInterface(descriptor);
            // The reply begins with the no-exception marker, which a proxy reads before the
            // result.
            reply.writeNoException();
            if (code == idCode) {
                reply.writeString(id);
            } else if (code == 2) {
                reply.writeInt(flag);
            } else {
                // Unknown codes return false, the Binder convention for an unhandled transaction.
                return false;
            }
            return true;
        }
    }

    /** Runs the call off the main thread while the main looper delivers the service connection. */
    static <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // The deadline stops a binding that never connects from hanging the test; it fails
        // instead.
        long deadline = System.currentTimeMillis() + 10000;
        // Idling the main looper runs the queued connection callback while the worker thread waits
        // for it.
        while (!task.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the loop the task is either done or past its deadline; get then returns the
        // result, rethrows a failure wrapped, or times out after 1 ms.
        return task.get(1, TimeUnit.MILLISECONDS);
    }

    @Test
    public void huaweiServiceAnswersAndIsUnbound() throws Exception {
        // Intent that the shadow is told to answer with the fake binder.
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid");
        // The fake answers code 1 with hw-id and code 2 with flag 1.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("com.huawei.hwid", "Ids"), new IdBinder(OPEN_ID, 1, "hw-id", 1));
        // Type 16 binds, reads hw-id through the binder, and returns it.
        assertEquals("hw-id", offMain(() -> new IdSourceProvider(16).getOaid(app)));
        // No connection may stay bound after the call, and exactly one unbind must have happened.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void flymeProviderValueIsCachedUntilItExpires() {
        FlymeIdHelper helper = FlymeIdHelper.getInstance();
        // The fake row holds value fl-id, code 1000 and an expiry one minute ahead.
        RowsProvider provider = RowsProvider.register("com.meizu.flyme.openidsdk", new String[]{"value", "code", "expired"}, "fl-id", 1000, System.currentTimeMillis() + 60000);
        // Forces a new provider check, because supported may still hold an answer from an earlier
        // test.
        helper.refresh(app);
        try {
            assertEquals("fl-id", new IdSourceProvider(17).getOaid(app));
            // The provider now offers fl-new with expiry 0.
            provider.row = new Object[]{"fl-new", 1000, 0L};
            // The cached entry is still fresh, so fl-id comes back without a new query taking
            // effect.
            assertEquals("fl-id", new IdSourceProvider(17).getOaid(app));
            // An expiry of 0 makes the cache stale, so the next call reads the provider and gets
            // fl-new.
            helper.cache.expiresAt = 0;
            assertEquals("fl-new", new IdSourceProvider(17).getOaid(app));
        } finally {
            // FlymeIdHelper is a singleton, so its cache is cleared for other tests.
            helper.cache.value = null;
            helper.cache.expiresAt = 0;
        }
    }

    @Test
    public void noDeviceProviderGivesNull() {
        // With no provider registered, the forced check records unsupported; types 17 and 18 and
        // queryNubiaId must then all give null.
        FlymeIdHelper.getInstance().refresh(app);
        assertNull(new IdSourceProvider(17).getOaid(app));
        assertNull(new IdSourceProvider(18).getOaid(app));
        assertNull(new IdSourceProvider(0).queryNubiaId(app));
    }

    @Test
    public void nubiaProviderColumn() {
        // The id must be read from the device_ids_grndid column by name; the first column holds x.
        RowsProvider.register("cn.nubia.provider.deviceid.dataid", new String[]{"other", "device_ids_grndid"}, "x", "nb-id");
        assertEquals("nb-id", new IdSourceProvider(18).getOaid(app));
    }

    @Test
    public void samsungServiceAnswersAndNoBinderGivesNull() throws Exception {
        // Explicit component intent that the shadow later answers for type 19.
        Intent intent = new Intent().setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        // With no binder set up for this intent, type 19 must return null within the deadline
        // rather than throw.
        assertNull(offMain(() -> new IdSourceProvider(19).getOaid(app)));
        // The fake answers code 1 with ss-id.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), new IdBinder(SAMSUNG, 1, "ss-id", 0));
        assertEquals("ss-id", offMain(() -> new IdSourceProvider(19).getOaid(app)));
        // No connection may stay bound after the read.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void vivoProviderIsFollowedByOneObserver() {
        // URI the observer watches and the query reads.
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        // One-column fake provider whose row holds vv-id.
        RowsProvider provider = RowsProvider.register("com.vivo.vms.IdProvider", new String[]{"value"}, "vv-id");
        try {
            // The first call initializes VivoIdManager and reads vv-id.
            assertEquals("vv-id", new IdSourceProvider(20).getOaid(app));
            // Clearing oaid forces another read through the provider.
            VivoIdManager.oaid = null;
            assertEquals("vv-id", new IdSourceProvider(20).getOaid(app));
            // Repeated calls must leave exactly one registered observer, not one per call.
            assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(uri).size());
            // The provider now offers vv-new.
            provider.row = new Object[]{"vv-new"};
            // The notification makes the observer query again and update the stored id.
            app.getContentResolver().notifyChange(uri, null);
            // The next call returns vv-new, so the observer really refreshed the value.
            assertEquals("vv-new", new IdSourceProvider(20).getOaid(app));
        } finally {
            // Unregisters the observer and resets every VivoIdManager static, so init runs fresh
            // in later tests.
            app.getContentResolver().unregisterContentObserver(VivoIdManager.observer);
            VivoIdManager.context = null;
            VivoIdManager.instance = null;
            VivoIdManager.supported = false;
            VivoIdManager.oaid = null;
            VivoIdManager.observer = null;
        }
    }

    @Test
    public void otherTypesAskTheDeviceIdClass() {
        // Type 1 answers with IdProviderImpl's static oaid, which the test sets here and clears
        // afterwards.
        IdProviderImpl.oaid = "dev-id";
        try {
            assertEquals("dev-id", new IdSourceProvider(1).getOaid(app));
        } finally {
            IdProviderImpl.oaid = null;
        }
    }

    @Test
    public void nubiaIdentityCodes() {
        // A provider with no columns; only the Bundle stored in answer matters here.
        RowsProvider provider = RowsProvider.register("cn.nubia.identity", new String[0]);
        IdSourceProvider source = new IdSourceProvider(0);
        // With code 0, the id from the bundle comes back as OaidResult.id.
        provider.answer = new Bundle();
        provider.answer.putInt("code", 0);
        provider.answer.putString("id", "nb-oaid");
        assertEquals("nb-oaid", source.queryNubiaId(app).id);
        // Code 3 gives null, and the bundle's message is logged at error priority under the tag
        // Logger.
        provider.answer.putInt("code", 3);
        provider.answer.putString("message", "no permission");
        assertNull(source.queryNubiaId(app));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Logger");
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("no permission", logs.get(0).msg);
        // The test expects true for the SDK level this Robolectric run uses.
        assertTrue(source.isAndroidQOrAbove(app));
    }

    @Test
    public void vendorProxiesReadTheirService() throws Exception {
        // Each row holds the provider type, the descriptor its proxy must write, and the
        // transaction code that returns the id: types 3 and 4 use code 3, and types 6 and 8 use
        // code 1.
        Object[][] cases = {{3, "com.asus.msa.SupplementaryDID.IDidAidlInterface", 3}, {4, "com.bun.lib.MsaIdInterface", 3},
                {6, "com.zui.deviceidservice.IDeviceidInterface", 1}, {8, SAMSUNG, 1}};
        for (Object[] c : cases) {
            IdSourceProvider source = new IdSourceProvider((Integer) c[0]);
            // toServiceInterface wraps the fake binder in a proxy, and getIdFromService transacts
            // through it and returns the id string.
            Object service = source.toServiceInterface(new IdBinder((String) c[1], (Integer) c[2], "id-" + c[0], 0));
            assertEquals("id-" + c[0], source.getIdFromService(service));
        }
        IdSourceProvider openId = new IdSourceProvider(5);
        // Type 5 returns a Pair of the id and a flag read with code 2; flag 7 gives true here.
        assertEquals(Pair.create("od-id", true), openId.getIdFromService(openId.toServiceInterface(new IdBinder(OPEN_ID, 1, "od-id", 7))));
        // Flag 0 gives false, with the same id.
        assertEquals(Pair.create("od-id", false), openId.getIdFromService(openId.toServiceInterface(new IdBinder(OPEN_ID, 1, "od-id", 0))));
    }

    @Test
    public void nullAndLocalBinders() throws Exception {
        // Each row holds the type, its descriptor and a local proxy object to attach.
        Object[][] cases = {{3, "com.asus.msa.SupplementaryDID.IDidAidlInterface", new AsusIdProxy(null)},
                {4, "com.bun.lib.MsaIdInterface", new MsaIdProxy(null)}, {5, OPEN_ID, new OpenDeviceIdProxy(null)},
                {6, "com.zui.deviceidservice.IDeviceidInterface", new ZuiIdProxy(null)}, {8, SAMSUNG, new SamsungIdProxy(null)}};
        for (Object[] c : cases) {
            IdSourceProvider source = new IdSourceProvider((Integer) c[0]);
            // A null binder gives a null interface rather than a proxy.
            assertNull(source.toServiceInterface(null));
            Binder local = new Binder();
            // Attaching a local interface under the matching descriptor makes queryLocalInterface
            // find it.
            local.attachInterface((android.os.IInterface) c[2], (String) c[1]);
            // The attached object itself must come back, not a new proxy around the binder.
            assertSame(c[2], source.toServiceInterface(local));
        }
        for (int type = 3; type <= 6; type++) {
            // For types 3 to 6, a null service gives a null id instead of throwing.
            assertNull(new IdSourceProvider(type).getIdFromService(null));
        }
    }

    @Test
    public void otherTypesOnlyValidateTheResult() throws Exception {
        // A connected NetworkInfo built by Robolectric serves as a non-string result.
        Object networkInfo = org.robolectric.shadows.ShadowNetworkInfo.newInstance(null, 1, 0, true, android.net.NetworkInfo.State.CONNECTED);
        for (int type : new int[]{24, 26, 7}) {
            // For types 24, 26 and 7, a String or null passes as true.
            assertEquals(true, new IdSourceProvider(type).getIdFromService("id"));
            assertEquals(true, new IdSourceProvider(type).getIdFromService(null));
            // For those same types, a NetworkInfo fails as false.
            assertEquals(false, new IdSourceProvider(type).getIdFromService(networkInfo));
        }
        // Type 25 is the reverse for these inputs: a NetworkInfo or null passes, and a String
        // fails.
        assertEquals(true, new IdSourceProvider(25).getIdFromService(networkInfo));
        assertEquals(true, new IdSourceProvider(25).getIdFromService(null));
        assertEquals(false, new IdSourceProvider(25).getIdFromService("id"));
    }
}
