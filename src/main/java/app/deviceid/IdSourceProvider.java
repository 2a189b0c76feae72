/*
 * Implements many interfaces in one class, where the final int type chosen at construction selects
 * which branch each switch-based method runs. The device-id paths read an open device identifier
 * in one of three ways: binding a service and sending a raw Binder transaction under a fixed
 * interface token, querying a content provider, or invoking reflectively found methods.
 * toServiceInterface turns an IBinder into a local service or a proxy, and getIdFromService then
 * queries that object for the same type. Other methods supply fixed configuration values, loaders
 * chosen per type, a ByteBuffer file encoder and placeholder parameter sources. Shared state lives
 * in static fields of helper classes (reporter counters, cached reflection methods, cached ids),
 * so results can depend on earlier calls in the same process.
 */
package app.deviceid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.BlockingConnection;

import bytes.ByteBufferUtil;

import com.apm.applog.AppLog;
import com.apm.insight.ICommonParams;

import config.DefaultConfig;

import deps.Dependencies;
import deps.DependencySource;

import encode.EncodeOptions;
import encode.FileEncoder;

import factory.ConfigFactory;

import flyme.FlymeIdCache;
import flyme.FlymeIdHelper;
import flyme.FlymeIdResult;

import http.HttpResponse;

import identifier.IdentifierProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import lists.ListConstants;

import loader.DataLoader;
import loader.DelegatingLoader;
import loader.Loader;
import loader.LoaderCallback;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.RemoteUrl;
import loader.SimpleLoader;
import loader.StreamUrlLoader;

import logger.LogSink;

import logs.Logs;

import metrics.MetricProvider;

import monitor.InnerReporter;

import msa.MsaIdProxy;
import msa.MsaIdService;
import msa.MsaIdStub;

import net.HttpException;

import oaid.OaidResult;
import oaid.OaidSupplier;
import oaid.OpenDeviceIdProxy;
import oaid.OpenDeviceIdService;
import oaid.OpenDeviceIdStub;
import oaid.ServiceReader;

import opener.DataOpener;

import org.json.JSONObject;

import permissions.PermissionSource;

import reflect.AppReflection;

import request.RequestHandler;
import request.Requests;

import samsung.DeviceIdProxy;
import samsung.DeviceIdService;
import samsung.DeviceIdStub;

import stats.StatsJson;

import tint.DrawableTints;

import transport.Transport;

import vendor.AsusIdProxy;
import vendor.AsusIdService;
import vendor.AsusIdStub;
import vendor.SamsungIdProxy;
import vendor.SamsungIdService;
import vendor.SamsungIdStub;
import vendor.ZuiIdProxy;
import vendor.ZuiIdService;
import vendor.ZuiIdStub;

import vivo.IdObserver;
import vivo.VivoIdManager;

public class IdSourceProvider implements MetricProvider, OaidSupplier, ServiceReader, Transport, RequestHandler, ICommonParams, com.apm.insight.d_2, ConfigFactory, PermissionSource, LoaderFactory, FileEncoder, LoaderCallback, DependencySource {

    /**
     * Fixed at construction. Every switch below dispatches on it, and a type with no matching case
     * runs that method's default branch, so one number carries a different meaning in each
     * interface.
     */
    public final int type;
    /**
     * Shared instances for five types. They use the int constructor, so creating them never runs
     * the static-field update in the no-argument constructor.
     */
    public static final IdSourceProvider TYPE_ONE = new IdSourceProvider(1);
    public static final IdSourceProvider TYPE_TWO = new IdSourceProvider(2);
    public static final IdSourceProvider TYPE_MINUS_ONE = new IdSourceProvider(-1);
    public static final IdSourceProvider TYPE_ZERO = new IdSourceProvider(0);
    public static final IdSourceProvider TYPE_MINUS_TWO = new IdSourceProvider(-2);

    /**
     * Defaults to type 2 and sets that static boolean to true if it is still false; later
     * constructions find it set and skip the write.
     */
    public IdSourceProvider() {
        this.type = 2;
        if (!com.bumptech.glide.d_2.b) {
            com.bumptech.glide.d_2.b = true;
        }
    }

    public IdSourceProvider(int type) {
        this.type = type;
    }

    /**
     * Sends an inner error report, capped per process. A limit still at -1 is replaced by 5, and
     * count grows by one on each call while it is below the limit. With limit 5, for example, the
     * sixth call finds count 5, is not allowed and is dropped. Count rises even when reporting is
     * disabled, so disabled calls still use up the quota. Nothing happens while
     * com.apm.insight.g_2.a is null.
     */
    public static void reportError(String message, Throwable throwable) {
        if (com.apm.insight.g_2.a != null) {
            if (InnerReporter.limit == -1) {
                InnerReporter.limit = 5;
            }
            boolean isAllowed = false;
            if (InnerReporter.count < InnerReporter.limit) {
                InnerReporter.count++;
                isAllowed = true;
            }
            if (isAllowed && InnerReporter.enabled) {
                InnerReporter.get().reportCustomErr(message, "INNER", throwable);
            }
        }
    }

    /**
     * Replaces a view's drawables with tinted copies: all four compound drawables for a TextView,
     * keeping empty slots null, and the single drawable for an ImageView. Null views and other
     * view types are left unchanged. setCompoundDrawables draws each drawable with whatever bounds
     * it already has rather than its intrinsic size.
     */
    public static void tintView(View view, int color) {
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Drawable[] compoundDrawables = textView.getCompoundDrawables();
                Intrinsics.checkNotNullExpressionValue(compoundDrawables, "compoundDrawables");
                // Sized four to match the left, top, right and bottom slots that
                // getCompoundDrawables returns; the loop still stops at the source length.
                Drawable[] tintedDrawables = new Drawable[4];
                for (int position = 0; position < compoundDrawables.length; position++) {
                    Drawable drawable = compoundDrawables[position];
                    tintedDrawables[position] = drawable != null ? DrawableTints.tint(drawable, color) : null;
                }
                textView.setCompoundDrawables(tintedDrawables[0], tintedDrawables[1], tintedDrawables[2], tintedDrawables[3]);
            } else if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    drawable = DrawableTints.tint(drawable, color);
                }
                // Also runs when the drawable is null, which leaves the view with no image, as
                // before.
                imageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Leaves the JSON untouched; this provider adds no extra parameters.
     */
    @Override
    public void applyExtraParams(JSONObject json) {
    }

    @Override
    public String getStorageCountName() {
        return "data_storage_count";
    }

    /**
     * Same fixed code for every instance, whatever its type.
     */
    @Override
    public int getSourceCode() {
        return 7;
    }

    @Override
    public String getStatisticsName() {
        return "data_statistics";
    }

    @Override
    public Object getType() {
        return Integer.valueOf(this.type);
    }

    /**
     * Type 9 accepts exactly java.sql.Date, Time and Timestamp by class identity, so subclasses
     * are rejected; every other type accepts Clob or any class implementing it. For example, type
     * 9 with Clob.class gives false, while type 1 with the same class gives true.
     */
    public Boolean isSqlTypeSupported(Class cls) {
        switch (this.type) {
            case 9:
                return Boolean.valueOf((Date.class == cls || Time.class == cls) || Timestamp.class == cls);
            default:
                return Boolean.valueOf(Clob.class.isAssignableFrom(cls));
        }
    }

    /**
     * Reads an identifier from a service object that toServiceInterface built for the same type.
     * Types 3, 4, 6 and 8 send one transaction and return the reply string, while type 5 sends two
     * and returns a Pair of the id and a Boolean. Types 3 to 6 return null when obj is null. Types
     * 24 to 26 and any unlisted type do no IPC and return isValidIdResult(obj) instead, so the
     * kind of result depends on the instance.
     */
    @Override
    public Object getIdFromService(Object obj) throws RemoteException {
        // Starts true so that any nonzero flag reply leaves it true.
        boolean flag = true;
        Object result = null;
        switch (this.type) {
            case 3:
                AsusIdProxy asusProxy = (AsusIdProxy) obj;
                if (asusProxy != null) {
                    // The interface token is written first because the remote stub checks it
                    // against its descriptor before handling the call; readException rethrows any
                    // exception the remote side wrote into the reply.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                        asusProxy.remote.transact(3, data, reply, 0);
                        reply.readException();
                        result = reply.readString();
                    } finally {
                        // Both parcels go back to the pool in finally, so a RemoteException from
                        // transact or readException does not leave them unrecycled.
                        reply.recycle();
                        data.recycle();
                    }
                }
                return result;
            case 4:
                MsaIdProxy msaProxy = (MsaIdProxy) obj;
                if (msaProxy != null) {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                        msaProxy.remote.transact(3, data, reply, 0);
                        reply.readException();
                        result = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                return result;
            case 5:
                OpenDeviceIdProxy openIdProxy = (OpenDeviceIdProxy) obj;
                if (openIdProxy != null) {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    String id;
                    try {
                        data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                        openIdProxy.remote.transact(1, data, reply, 0);
                        reply.readException();
                        id = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    // A second round trip on fresh parcels. A reply int of 0 sets the flag false
                    // and any other value keeps it true; for example, id "x" with reply 1 gives
                    // Pair("x", true).
                    Parcel flagData = Parcel.obtain();
                    Parcel flagReply = Parcel.obtain();
                    try {
                        flagData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                        openIdProxy.remote.transact(2, flagData, flagReply, 0);
                        flagReply.readException();
                        if (flagReply.readInt() == 0) {
                            flag = false;
                        }
                    } finally {
                        flagReply.recycle();
                        flagData.recycle();
                    }
                    return new Pair(id, Boolean.valueOf(flag));
                }
                return result;
            case 6:
                ZuiIdProxy zuiProxy = (ZuiIdProxy) obj;
                if (zuiProxy != null) {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                        zuiProxy.remote.transact(1, data, reply, 0);
                        reply.readException();
                        result = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                return result;
            case 8: {
                SamsungIdProxy samsungProxy = (SamsungIdProxy) obj;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    samsungProxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            // No service call for these types; the result is a Boolean from isValidIdResult, not
            // an identifier.
            case 24:
                return isValidIdResult(obj);
            case 25:
                return isValidIdResult(obj);
            case 26:
                return isValidIdResult(obj);
            default:
                return isValidIdResult(obj);
        }
    }

    @Override
    public Object toServiceInterface(IBinder iBinder) {
        Object obj = null;
        switch (this.type) {
            case 3:
                int asusInit = AsusIdStub.INIT;
                if (iBinder != null) {
                    IInterface asusLocal = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    // queryLocalInterface returns non-null only when the binder lives in this
                    // process and was registered under this descriptor; for a remote binder it
                    // returns null and a new proxy wraps the binder.
                    if (asusLocal == null || !(asusLocal instanceof AsusIdService)) {
                        obj = new AsusIdProxy(iBinder);
                    }
                    else {
                        obj = asusLocal;
                    }
                }
                return obj;
            case 4:
                int msaInit = MsaIdStub.INIT;
                if (iBinder != null) {
                    IInterface msaLocal = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
                    if (msaLocal == null || !(msaLocal instanceof MsaIdService)) {
                        obj = new MsaIdProxy(iBinder);
                    }
                    else {
                        obj = msaLocal;
                    }
                }
                return obj;
            case 5:
                int openIdInit = OpenDeviceIdStub.INIT;
                if (iBinder != null) {
                    IInterface openIdLocal = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    if (openIdLocal == null || !(openIdLocal instanceof OpenDeviceIdService)) {
                        obj = new OpenDeviceIdProxy(iBinder);
                    }
                    else {
                        obj = openIdLocal;
                    }
                }
                return obj;
            case 6:
                int zuiInit = ZuiIdStub.INIT;
                if (iBinder != null) {
                    IInterface zuiLocal = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
                    if (zuiLocal == null || !(zuiLocal instanceof ZuiIdService)) {
                        obj = new ZuiIdProxy(iBinder);
                    }
                    else {
                        obj = zuiLocal;
                    }
                }
                return obj;
            default:
                int samsungInit = SamsungIdStub.INIT;
                if (iBinder != null) {
                    IInterface samsungLocal = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                    if (samsungLocal == null || !(samsungLocal instanceof SamsungIdService)) {
                        obj = new SamsungIdProxy(iBinder);
                    }
                    else {
                        obj = samsungLocal;
                    }
                }
                return obj;
        }
    }

    /**
     * Accepts null for every type. Otherwise type 25 accepts only a NetworkInfo and all other
     * types only a String; for example, type 25 with "abc" gives false and type 24 with "abc"
     * gives true.
     */
    public Boolean isValidIdResult(Object obj) {
        switch (this.type) {
            case 24:
                return Boolean.valueOf((obj instanceof String) || obj == null);
            case 25:
                return Boolean.valueOf((obj instanceof NetworkInfo) || obj == null);
            case 26:
                return Boolean.valueOf((obj instanceof String) || obj == null);
            default:
                return Boolean.valueOf((obj instanceof String) || obj == null);
        }
    }

    /**
     * Builds a new loader on each call, picked by type. Types 19 and 20 wrap a DataOpener that
     * calls back into this provider, 22 needs nothing, and 25 to 27 delegate to the registry's Uri
     * loader for asset descriptors, file descriptors or streams. Type 28 and any other type use
     * the registry's RemoteUrl-to-InputStream loader. registry is not read for 19, 20 and 22.
     */
    @Override
    public Loader createLoader(LoaderRegistry registry) {
        switch (this.type) {
            case 19:
                return new DataLoader(0, new DataOpener(13, this));
            case 20:
                return new DataLoader(0, new DataOpener(14, this));
            case 22:
                return new SimpleLoader(0);
            case 25:
                return new DelegatingLoader(registry.build(Uri.class, AssetFileDescriptor.class), 0);
            case 26:
                return new DelegatingLoader(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
            case 27:
                return new DelegatingLoader(registry.build(Uri.class, InputStream.class), 0);
            case 28:
                return new StreamUrlLoader(registry.build(RemoteUrl.class, InputStream.class));
            default:
                return new DelegatingLoader(registry.build(RemoteUrl.class, InputStream.class), 1);
        }
    }

    /**
     * Returns false instead of throwing when the write fails; the debug log shows only when that
     * tag is loggable at DEBUG.
     */
    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        boolean written;
        // The cast is unchecked, so anything other than a ByteBuffer throws ClassCastException,
        // which the IOException handler below does not catch.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            ByteBufferUtil.writeToFile(byteBuffer, file);
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            written = false;
        }
        return written;
    }

    public IdSourceProvider(int type, int unusedArg) {
        this.type = type;
    }

    @Override
    public List getPermissions() {
        return ListConstants.EMPTY;
    }

    /**
     * Fetches an open device identifier by a route chosen by type, returning null when the route
     * is unavailable or fails. Types 16 and 19 bind a service and wait for its binder, 17 and 18
     * query content providers, 20 goes through a manager class, and every other type calls a
     * reflectively found provider method. Some calls sit outside any try, such as the provider
     * query for type 18, so their exceptions reach the caller.
     */
    @Override
    public String getOaid(Context context) {
        switch (type) {
            case 16:
                // Created per call, so concurrent callers each hold their own binding.
                BlockingConnection connection = new BlockingConnection();
                Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                intent.setPackage("com.huawei.hwid");
                // The connection is unbound in finally, so it is released whether the call returns,
                // throws or yields nothing.
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    // Any exception from waiting or from the transaction is swallowed, and control
                    // falls through to return null.
                    try {
                        IBinder binder = connection.awaitBinder();
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                            binder.transact(1, data, reply, 0);
                            reply.readException();
                            return reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    } catch (Exception ignored) {
                    } finally {
                        context.unbindService(connection);
                    }
                }
                return null;
            case 17:
                // The application found by reflection only gates the first support check; the
                // query below uses the caller's context, converted to its application context.
                Context currentApplication = null;
                try {
                    // The Method is looked up once and kept in a static field, so later calls only
                    // invoke it; invoke(null) works because currentApplication is static.
                    if (AppReflection.currentApplicationMethod == null) {
                        Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                        AppReflection.currentApplicationMethod = method;
                        method.setAccessible(true);
                    }
                    currentApplication = (Context) AppReflection.currentApplicationMethod.invoke(null);
                } catch (Exception e) {
                    Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
                }
                // Returns the cached value while its expiry, compared in milliseconds with the
                // system clock, is still ahead. Otherwise it queries the provider with the cache's
                // selection argument and writes the new value and expiry back into the cache. Null
                // is returned when the helper has no cache or the second support check fails.
                if (currentApplication != null && FlymeIdHelper.getInstance().isSupported(currentApplication, false)) {
                    FlymeIdHelper helper = FlymeIdHelper.getInstance();
                    Context applicationContext = context.getApplicationContext();
                    FlymeIdCache cache = helper.cache;
                    if (cache != null) {
                        if (cache.expiresAt > System.currentTimeMillis()) {
                            return cache.value;
                        }
                        if (helper.isSupported(applicationContext, true)) {
                            String flymeId = null;
                            Cursor cursor = null;
                            try {
                                cursor = applicationContext.getContentResolver().query(Uri.parse("content://com.meizu.flyme.openidsdk/"), null, null, new String[]{cache.selectionArg}, null);
                                if (cursor != null) {
                                    FlymeIdResult idResult = FlymeIdHelper.parse(cursor);
                                    flymeId = idResult.value;
                                    cache.value = flymeId;
                                    cache.expiresAt = idResult.expiresAt;
                                    // A code other than 1000 still returns the value just read,
                                    // but also asks the helper to refresh.
                                    if (idResult.code != 1000) {
                                        helper.refresh(applicationContext);
                                        if (!helper.isSupported(applicationContext, false)) {
                                            // the diagnostic text is built but not used
                                            "not support, forceQuery isSupported: ".concat(String.valueOf(helper.isSupported(applicationContext, true)));
                                        }
                                    }
                                } else if (helper.isSupported(applicationContext, false)) {
                                    "forceQuery isSupported : ".concat(String.valueOf(helper.isSupported(applicationContext, true)));
                                }
                            } catch (Exception e) {
                                // Only the message is read, so a failure after the value was
                                // assigned still returns that value, and one before it returns
                                // null.
                                e.getMessage();
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            return flymeId;
                        }
                    }
                }
                return null;
            case 18:
                Uri nubiaUri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
                // The cursor is closed in finally, so it is released even when a read throws; a
                // missing column makes getColumnIndex return -1 and getString fail, giving null.
                Cursor nubiaCursor = context.getContentResolver().query(nubiaUri, null, null, null, null);
                String nubiaId = null;
                if (nubiaCursor != null) {
                    try {
                        // Only the first row is read; any further rows are ignored.
                        if (nubiaCursor.moveToNext()) {
                            nubiaId = nubiaCursor.getString(nubiaCursor.getColumnIndex("device_ids_grndid"));
                        }
                    } catch (Exception ignored) {
                    } finally {
                        nubiaCursor.close();
                    }
                }
                return nubiaId;
            case 19:
                BlockingConnection samsungConnection = new BlockingConnection();
                Intent samsungIntent = new Intent();
                samsungIntent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
                if (context.bindService(samsungIntent, samsungConnection, Context.BIND_AUTO_CREATE)) {
                    try {
                        IBinder binder = samsungConnection.awaitBinder();
                        // Wraps the binder as toServiceInterface does: a local service object when
                        // one is registered, otherwise a new proxy.
                        int samsungInit = DeviceIdStub.INIT;
                        DeviceIdService service;
                        if (binder == null) {
                            service = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                            service = local != null && local instanceof DeviceIdService ? (DeviceIdService) local : new DeviceIdProxy(binder);
                        }
                        // Any exception from waiting, wrapping or this call is swallowed;
                        // unbinding still runs and null is returned.
                        return ((DeviceIdProxy) service).getId();
                    } catch (Exception ignored) {
                    } finally {
                        context.unbindService(samsungConnection);
                    }
                }
                return null;
            case 20:
                // Once the manager is initialized and reports support, a cached identifier is
                // returned at once. Otherwise the manager is queried, and the value returned is
                // whatever the static oaid field holds afterwards, which can still be null.
                VivoIdManager.init(context);
                if (VivoIdManager.supported) {
                    VivoIdManager.init(context);
                    if (VivoIdManager.supported) {
                        String cachedOaid = VivoIdManager.oaid;
                        if (cachedOaid != null) {
                            return cachedOaid;
                        }
                        VivoIdManager.query(0, null);
                        // The null check on the static observer limits registration to one per
                        // process, and it uses the manager's stored context with descendant URIs
                        // included, so repeated calls do not stack observers.
                        if (VivoIdManager.observer == null) {
                            Context managerContext = VivoIdManager.context;
                            VivoIdManager.observer = new IdObserver(VivoIdManager.instance, 0);
                            managerContext.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, VivoIdManager.observer);
                        }
                        return VivoIdManager.oaid;
                    }
                }
                return null;
            default:
                // All three reflective pieces must be set up beforehand; if any is null the result
                // is null and no call is made. A value that is not a String fails the cast inside
                // the try and is logged like an invocation error.
                String identifierId = null;
                if (IdentifierProvider.providerClass != null && IdentifierProvider.provider != null) {
                    Object provider = IdentifierProvider.provider;
                    if (provider != null) {
                        Method oaidMethod = IdentifierProvider.oaidMethod;
                        if (oaidMethod != null) {
                            try {
                                Object value = oaidMethod.invoke(provider, context);
                                if (value != null) {
                                    identifierId = (String) value;
                                }
                            } catch (Exception e) {
                                Log.e("IdentifierManager", "invoke exception!", e);
                            }
                        }
                    }
                }
                return identifierId;
        }
    }

    @Override
    public List getDependencyList() {
        // Delegates to the shared default dependency list.
        return Dependencies.defaults();
    }

    @Override
    public OaidResult queryNubiaId(Context context) {
        Uri uri = Uri.parse("content://cn.nubia.identity/identity");
        try {
            ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
            if (client == null) {
                return null;
            }
            // The client is closed in finally, so it is released even when call throws.
            BaseBundle bundle;
            try {
                bundle = client.call("getOAID", null, null);
            } finally {
                client.close();
            }
            if (bundle == null) {
                return null;
            }
            // Only code 0 counts as success; a missing code reads as -1. Other codes log a
            // non-empty message at ERROR level and return null.
            if (bundle.getInt("code", -1) == 0) {
                OaidResult idResult = new OaidResult();
                idResult.id = bundle.getString("id");
                return idResult;
            }
            String message = bundle.getString("message");
            if (!TextUtils.isEmpty(message) && message != null) {
                // The message is logged only when the shared log sink allows ERROR level.
                LogSink sink = Logs.sink;
                if (sink.isLoggable(Log.ERROR)) {
                    switch (sink.kind) {
                        case 17:
                            Log.e("Logger", message);
                            break;
                        default:
                            Log.e("Logger", message);
                            break;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public HttpResponse doPost(String url, byte[] body, HashMap headers) throws HttpException {
        // The status is fixed at 200 rather than read from the server; the body is the bytes of
        // whatever Requests.post returns.
        return new HttpResponse(200, Requests.post(url, headers, body).getBytes());
    }

    @Override
    public JSONObject buildJsonParams() {
        // Serializes this provider itself through StatsJson.
        return StatsJson.toJson(this);
    }

    @Override
    public Map getCommonParams() {
        // A new empty mutable map on each call, so callers may add to it without affecting later
        // calls.
        return new HashMap();
    }

    @Override
    public String getDeviceId() {
        // Looks up the AppLog instance for the value returned by com.apm.insight.g_2.c().A() and
        // returns its did, or an empty string rather than null when no instance exists.
        AppLog instance = AppLog.getInstance(com.apm.insight.g_2.c().A());
        return instance != null ? instance.getDid() : "";
    }

    @Override
    public List getPatchInfo() {
        // The patch, plugin and session lookups all return null rather than empty values, so
        // callers must check for null.
        return null;
    }

    @Override
    public Map getPluginInfo() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public long getUserId() {
        // Zero is the user id for every instance.
        return 0;
    }

    public boolean isAllowed(String str) {
        // Permits every string, including null.
        return true;
    }

    @Override
    public Object createConfig() {
        // Builds a new DefaultConfig on every call.
        return new DefaultConfig();
    }

    @Override
    public boolean isAndroidQOrAbove(Context context) {
        // Ignores the context; true on API level 29 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
