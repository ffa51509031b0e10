// Stand-in for the JPush SDK's JPushInterface (cn.jiguang.jpush), which is not served and whose
// push service is not rebuilt: it only records the alias set for this device.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set and not deleted, or null. */
    public static String getRecordedAlias() {
        return alias;
    }
}
