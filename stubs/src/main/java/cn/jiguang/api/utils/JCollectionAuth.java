// Stand-in for the JCore SDK's collection consent switch (not served): the consent is only logged.
package cn.jiguang.api.utils;

import android.content.Context;
import android.util.Log;

public class JCollectionAuth {

    private static final String TAG = "JCollectionAuth";

    public static void setAuth(Context context, boolean auth) {
        Log.i(TAG, "setAuth " + auth);
    }
}
