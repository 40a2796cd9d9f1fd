// Stand-in for the trial-play ad SDK: plain dialogs, naming the app key and channel of Init.
package com.playx.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class PlaySdk {
    private static String appKey;
    private static String channel;

    public static void Init(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void ShowDialog(Activity activity) {
        show(activity, "Trial-play offer");
    }

    public static void ShowWall(Activity activity) {
        show(activity, "Trial-play offer wall");
    }

    private static void show(Activity activity, String title) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage("app key " + appKey + ", channel " + channel).show();
    }

    public static void ShowExitGameDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> activity.finish())
                .setNegativeButton("Cancel", null).show();
    }
}
