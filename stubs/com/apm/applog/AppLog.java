// Stand-in for the monitoring SDK's device registration: one AppLog per app id, holding the device
// id registered for it.
package com.apm.applog;

import java.util.HashMap;
import java.util.Map;

public class AppLog {
    public static final Map<String, AppLog> INSTANCES = new HashMap<>();

    public String did;

    public AppLog(String did) {
        this.did = did;
    }

    public static AppLog getInstance(String appId) {
        return INSTANCES.get(appId);
    }

    public String getDid() {
        return did;
    }
}
