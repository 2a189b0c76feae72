// Stand-in for the monitoring SDK's runtime: the monitor (null until the SDK is started) and the
// config holding the app id the SDK was started with.
package com.apm.insight;

public final class g_2 {
    public static Object a;

    public static final Config CONFIG = new Config();

    public static Config c() {
        return CONFIG;
    }

    public static final class Config {
        public String appId;

        public String A() {
            return appId;
        }
    }
}
