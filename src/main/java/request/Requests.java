/*
 * Sends one HTTP POST over HttpURLConnection. post opens the connection, copies each header as
 * strings and writes the body. It then checks the status before reading the reply. The connection
 * is disconnected on every path out of the inner try.
 */
package request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.HttpException;

public final class Requests {
    /**
     * Posts the body with each header set and returns the response body as UTF-8 text; an I/O
     * failure or a status outside 2xx throws HttpException.
     */
    public static String post(String url, Map headers, byte[] body) throws HttpException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                for (Object key : headers.keySet()) {
                    // Keys and values pass through String.valueOf, so a null header value is sent
                    // as the text null.
                    connection.setRequestProperty(String.valueOf(key), String.valueOf(headers.get(key)));
                }
                // The output stream is closed before the status is read, so the whole body goes
                // out first.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int status = connection.getResponseCode();
                // Only 200 to 299 pass; for example, 304 or 500 throws here.
                if (status < 200 || status > 299) {
                    // HttpException is not an IOException, so this one passes the catch below
                    // without being wrapped again.
                    throw new HttpException("POST " + url + " answered " + status);
                }
                try (InputStream in = connection.getInputStream()) {
                    // Reads the whole reply into memory, then decodes it as UTF-8.
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } finally {
                // Runs after success and after any throw, so no connection is left open.
                connection.disconnect();
            }
        } catch (IOException e) {
            // Covers malformed URLs, refused connections and stream errors, and keeps the original
            // cause.
            throw new HttpException("POST " + url + " failed", e);
        }
    }
}
