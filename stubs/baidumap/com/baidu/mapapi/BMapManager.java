// Stand-in for the Baidu map SDK's BMapManager, which is not served: it keeps the application
// context that the app's Application hands it through init(Context).
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    private static Context context;

    public static void init(Context context) {
        BMapManager.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
