package example;

import android.content.Context;

import app.deviceid.IdSourceProvider;
import app.deviceid.RowsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reads the OAID from a Nubia device's id provider. Run: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void printOaid() {
        Context context = RuntimeEnvironment.getApplication();
        // Registered before getOaid is called, so a query to this authority reaches the provider.
        RowsProvider.register("cn.nubia.provider.deviceid.dataid", new String[]{"device_ids_grndid"}, "nubia-oaid-1234");
        // Prints with no assertion, so the test passes whatever getOaid returns, unless it throws.
        System.out.println("OAID: " + new IdSourceProvider(18).getOaid(context));
    }
}
