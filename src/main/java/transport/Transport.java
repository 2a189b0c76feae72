/*
 * Contract for posting bytes with headers, returning an HttpResponse or throwing HttpException.
 */
package transport;

import http.HttpResponse;

import java.util.HashMap;

import net.HttpException;

public interface Transport {
    HttpResponse doPost(String url, byte[] body, HashMap headers) throws HttpException;
}
