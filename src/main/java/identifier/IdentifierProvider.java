package identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Looks up the device's id class once, when this class loads; the fields stay null where the
 * device has none.
 */
public final class IdentifierProvider {
    public static Class providerClass;
    public static Object provider;
    public static Method oaidMethod;

    static {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            provider = providerClass.getDeclaredConstructor().newInstance();
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            // A failure leaves later fields null; if getOAID is absent, providerClass and provider
            // are set and oaidMethod stays null.
            Log.e("IdentifierManager", "reflect exception!", e);
        }
    }
}
