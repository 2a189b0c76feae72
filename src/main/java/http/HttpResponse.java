/*
 * Holds an HTTP status and body bytes in final fields, set once by the constructor.
 */
package http;

public final class HttpResponse {
    public final int status;
    public final byte[] body;

    public HttpResponse(int status, byte[] body) {
        this.status = status;
        this.body = body;
    }
}
