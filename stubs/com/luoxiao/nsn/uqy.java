// Stand-in for an obfuscated outside SDK: it only logs that it ran. Nothing is decoded or guessed.
package com.luoxiao.nsn;

import android.app.Activity;
import android.util.Log;

public class uqy {
    public static void s(Activity activity) {
        Log.i("uqy", "s ran");
    }
}
