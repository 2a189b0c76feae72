// Stand-in for the system id class of a device that has one: it answers the id set in oaid.
package com.android.id.impl;

import android.content.Context;

public class IdProviderImpl {
    public static String oaid;

    public String getOAID(Context context) {
        return oaid;
    }
}
