/*
 * Groups a source provider, callback, details, text and a position that starts at -1 until set.
 */
package app.deviceid;

import callback.Callback;

import model.Details;

public final class IdRecord {
    public IdSourceProvider source;
    public Callback callback;
    public Details details;
    public CharSequence text;
    public int position = -1;
}
