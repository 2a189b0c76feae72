/*
 * Robolectric unit tests for the roles IdSourceProvider takes besides fetching ids; each role is
 * picked by the integer given to its constructor. The tests cover SQL type support, view tinting,
 * error reporting through InnerReporter, HTTP POST, metrics JSON, device id lookup, loader
 * building and buffer encoding. Several tests change static state in InnerReporter, g_2 and
 * AppLog, and restore it in finally blocks so later tests start clean. The fakes are local:
 * TintRecorder captures tints, Built records the classes a registry was asked for, and an
 * in-process HttpServer answers the POSTs.
 */
package app.deviceid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apm.applog.AppLog;
import com.apm.insight.g_2;
import com.sun.net.httpserver.HttpServer;

import encode.EncodeOptions;

import http.HttpResponse;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;

import loader.DataLoader;
import loader.DelegatingLoader;
import loader.Loader;
import loader.LoaderRegistry;
import loader.RemoteUrl;
import loader.SimpleLoader;
import loader.StreamUrlLoader;

import monitor.InnerReporter;

import net.HttpException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies the Android framework classes, real views and the captured log that these
 * tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class IdSourceProviderTest {
    /** Remembers the tint it was given. */
    static class TintRecorder extends ColorDrawable {
        /**
         * Null until a tint arrives, so a test can tell tinted drawables from untouched ones;
         * setTint also lands here, because Drawable.setTint calls setTintList with a one-color
         * list.
         */
        ColorStateList tint;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint;
            // Passes the tint on, so the drawable still behaves like a normal ColorDrawable.
            super.setTintList(tint);
        }
    }

    /**
     * Stands in for any Loader the registry builds. Because it is a record, equals compares both
     * classes, so assertions can check exactly which model and data pair was requested.
     */
    record Built(Class model, Class data) implements Loader {
    }

    @Test
    public void sqlTypes() {
        // Type 9 accepts the three java.sql date and time classes and rejects Clob; type 1 is the
        // reverse, accepting Clob and NClob and rejecting Date.
        IdSourceProvider dates = new IdSourceProvider(9);
        assertTrue(dates.isSqlTypeSupported(Date.class) && dates.isSqlTypeSupported(Time.class) && dates.isSqlTypeSupported(Timestamp.class));
        assertFalse(dates.isSqlTypeSupported(Clob.class));
        IdSourceProvider clobs = new IdSourceProvider(1);
        assertTrue(clobs.isSqlTypeSupported(Clob.class) && clobs.isSqlTypeSupported(NClob.class));
        assertFalse(clobs.isSqlTypeSupported(Date.class));
    }

    @Test
    public void tintView() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        TintRecorder start = new TintRecorder();
        TintRecorder bottom = new TintRecorder();
        // The slots are left, top, right and bottom; only left and bottom are set, so tinting must
        // skip the null slots.
        text.setCompoundDrawables(start, null, null, bottom);
        IdSourceProvider.tintView(text, Color.RED);
        Drawable[] drawables = text.getCompoundDrawables();
        // assertSame shows the view still holds the original drawables, each tinted in place.
        assertSame(start, drawables[0]);
        assertNull(drawables[1]);
        assertNull(drawables[2]);
        assertSame(bottom, drawables[3]);
        assertEquals(Color.RED, start.tint.getDefaultColor());
        assertEquals(Color.RED, bottom.tint.getDefaultColor());

        // An ImageView has its main drawable tinted, here with blue.
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        TintRecorder picture = new TintRecorder();
        image.setImageDrawable(picture);
        IdSourceProvider.tintView(image, Color.BLUE);
        assertSame(picture, image.getDrawable());
        assertEquals(Color.BLUE, picture.tint.getDefaultColor());

        View other = new View(RuntimeEnvironment.getApplication());
        TintRecorder background = new TintRecorder();
        other.setBackground(background);
        // A plain View's background must stay untinted, and a null view must be accepted without
        // throwing.
        IdSourceProvider.tintView(other, Color.RED);
        IdSourceProvider.tintView(null, Color.RED);
        assertNull(background.tint);
    }

    @Test
    public void reportErrorWaitsForTheMonitorAndStopsAtFive() {
        try {
            // While g_2.a is null the report is dropped before anything is counted, so count stays
            // 0.
            IdSourceProvider.reportError("before", null);
            assertEquals(0, InnerReporter.count);
            g_2.a = new Object();
            InnerReporter.enabled = false;
            // A disabled report is still counted (count becomes 1), but nothing is logged, because
            // report 0 is later the first INNER line.
            IdSourceProvider.reportError("disabled", null);
            assertEquals(1, InnerReporter.count);
            InnerReporter.enabled = true;
            // Six reports after one counted call test the cap.
            for (int i = 0; i < 6; i++) {
                IdSourceProvider.reportError("report " + i, new IllegalStateException());
            }
            // Worked count: the disabled call makes 1, and reports 0 to 3 bring it to five;
            // reports 4 and 5 are dropped, which leaves four logged lines.
            assertEquals(4, ShadowLog.getLogsForTag("INNER").size());
            assertEquals("report 0", ShadowLog.getLogsForTag("INNER").get(0).msg);
        } finally {
            // Restores every static this test touched, because other tests share them in the same
            // process.
            g_2.a = null;
            InnerReporter.limit = -1;
            InnerReporter.count = 0;
            InnerReporter.enabled = true;
        }
    }

    @Test
    public void doPost() throws Exception {
        // Captures the X-Token header and the body text that the server received.
        String[] seen = new String[2];
        // Port 0 lets the system pick a free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ok", exchange -> {
            seen[0] = exchange.getRequestHeaders().getFirst("X-Token");
            seen[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The fixed length 4 matches the four pong bytes written next.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("pong".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.createContext("/fail", exchange -> {
            // Length -1 sends the 500 with no body at all.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        IdSourceProvider source = new IdSourceProvider(0);
        HashMap headers = new HashMap();
        headers.put("X-Token", "t-1");
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            HttpResponse response = source.doPost(base + "/ok", "ping".getBytes(StandardCharsets.UTF_8), headers);
            assertEquals(200, response.status);
            assertEquals("pong", new String(response.body, StandardCharsets.UTF_8));
            // Shows the header map and the request body both reached the server unchanged.
            assertArrayEquals(new String[]{"t-1", "ping"}, seen);
            // A 500 answer must throw HttpException instead of returning an HttpResponse.
            assertThrows(HttpException.class, () -> source.doPost(base + "/fail", new byte[0], headers));
        } finally {
            server.stop(0);
        }
        int port;
        // Binds a free port and closes it at once, so the later connect is refused and doPost must
        // wrap that failure as HttpException.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        assertThrows(HttpException.class, () -> source.doPost("http://127.0.0.1:" + port + "/", new byte[0], headers));
    }

    @Test
    public void buildJsonParams() throws Exception {
        // Type 3 gives fixed statistics and storage names and source_code 7, and type comes out as
        // 3, matching the constructor argument.
        JSONObject json = new IdSourceProvider(3).buildJsonParams();
        assertEquals("data_statistics", json.getString("statistics_name"));
        assertEquals("data_storage_count", json.getString("storage_count_name"));
        assertEquals(7, json.getInt("source_code"));
        assertEquals(3, json.getInt("type"));
    }

    @Test
    public void getDeviceId() {
        // Sets the app id that getDeviceId looks up in AppLog.INSTANCES.
        g_2.c().appId = "app-1";
        try {
            // With no AppLog registered for app-1, the result is the empty string, not null.
            assertEquals("", new IdSourceProvider(0).getDeviceId());
            AppLog.INSTANCES.put("app-1", new AppLog("did-1"));
            // Once an AppLog with did-1 is registered under app-1, its id is returned.
            assertEquals("did-1", new IdSourceProvider(0).getDeviceId());
        } finally {
            g_2.c().appId = null;
            // Clears the shared app id and registry for the tests that follow.
            AppLog.INSTANCES.clear();
        }
    }

    @Test
    public void createLoader() {
        // Built::new serves as the registry, so each inner loader records the model and data
        // classes it was asked for.
        LoaderRegistry registry = Built::new;
        IdSourceProvider data = new IdSourceProvider(19);
        DataLoader dataLoader = (DataLoader) data.createLoader(registry);
        // Type 19 yields a DataLoader whose opener has type 13 and holds this very provider; type
        // 20 maps to opener type 14.
        assertEquals(13, dataLoader.opener.type);
        assertSame(data, dataLoader.opener.factory);
        assertEquals(14, ((DataLoader) new IdSourceProvider(20).createLoader(registry)).opener.type);
        // Type 22 yields a SimpleLoader of type 0.
        assertEquals(0, ((SimpleLoader) new IdSourceProvider(22).createLoader(registry)).type);
        // Each row holds the provider type, the expected model class, the data class and the mode;
        // for example, type 7 asks for RemoteUrl to InputStream with mode 1.
        Object[][] delegating = {{25, Uri.class, AssetFileDescriptor.class, 0}, {26, Uri.class, ParcelFileDescriptor.class, 0},
                {27, Uri.class, InputStream.class, 0}, {7, RemoteUrl.class, InputStream.class, 1}};
        for (Object[] c : delegating) {
            DelegatingLoader loader = (DelegatingLoader) new IdSourceProvider((Integer) c[0]).createLoader(registry);
            assertEquals(new Built((Class) c[1], (Class) c[2]), loader.inner);
            assertEquals(c[3], loader.mode);
        }
        // Type 28 wraps the RemoteUrl to InputStream loader in a StreamUrlLoader.
        StreamUrlLoader stream = (StreamUrlLoader) new IdSourceProvider(28).createLoader(registry);
        assertEquals(new Built(RemoteUrl.class, InputStream.class), stream.inner);
    }

    @Test
    public void encode() throws Exception {
        File file = File.createTempFile("encoded", ".bin");
        file.deleteOnExit();
        byte[] bytes = {1, 2, 3, 4};
        IdSourceProvider encoder = new IdSourceProvider(0);
        // Encoding writes the buffer's four bytes to the file and returns true.
        assertTrue(encoder.encode(ByteBuffer.wrap(bytes), file, new EncodeOptions()));
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // A path under a regular file cannot be opened, so encode returns false instead of
        // throwing.
        assertFalse(encoder.encode(ByteBuffer.wrap(bytes), new File(file, "child"), new EncodeOptions()));
    }
}
