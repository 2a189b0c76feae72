/*
 * Fakes a content provider for Robolectric tests. register builds one with fixed columns and a
 * row, attaches it under an authority, and returns it so a test can change row or answer
 * afterwards. Each query yields that single row whatever the URI or arguments; call returns
 * answer, null until set; writes change nothing.
 */
package app.deviceid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.android.controller.ContentProviderController;

/**
 * A device's id provider for tests and the example: every query answers one row, every call the
 * bundle in answer.
 */
public class RowsProvider extends ContentProvider {
    public final String[] columns;
    /**
     * Read at every query, so reassigning it later changes what callers see; its length must equal
     * columns.length or addRow throws IllegalArgumentException.
     */
    public Object[] row;
    public Bundle answer;

    public RowsProvider(String[] columns, Object... row) {
        this.columns = columns;
        this.row = row;
    }

    public static RowsProvider register(String authority, String[] columns, Object... row) {
        RowsProvider provider = new RowsProvider(columns, row);
        // Creating under authority makes resolver requests for that authority reach this instance.
        ContentProviderController.of(provider).create(authority);
        return provider;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A new cursor per query means each caller starts before the single row.
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        return answer;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
