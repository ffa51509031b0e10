// Stand-in for the JPush SDK's JPushInterface (cn.jiguang.jpush), which is not served and whose
// push service is not rebuilt: it only records the alias set for this device.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        log("init");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        log("setAlias " + sequence + " " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        log("deleteAlias " + sequence);
    }

    /** The alias last set and not deleted, or null. */
    public static String getRecordedAlias() {
        return alias;
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
