/*
 * Checked exception for HTTP failures, built with or without the underlying cause.
 */
package net;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
