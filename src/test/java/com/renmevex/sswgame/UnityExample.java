/*
 * Runs MainActivity under Robolectric as a small console harness, with log output streamed to
 * standard output. For each entry in the calls property, it invokes every public method with that
 * name and that many String arguments, then drains the main looper. It then prints the call, the
 * dialog if a new one appeared, any activity that was started and whether MainActivity is
 * finishing. For example, -Dcalls=openShare:hi:,onExit calls openShare("hi", "") and then
 * onExit().
 */
package com.renmevex.sswgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Arrays;

// The start: launches MainActivity, makes the calls of -Dcalls=name:arg:arg,name as Unity's scripts
// do, and prints what came of each.
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog shown = null;
        // An empty property still yields one empty call. It invokes nothing but still prints a
        // report.
        for (String call : System.getProperty("calls", "").split(",")) {
            // A limit of -1 keeps trailing empty parts, so "openShare:hi:" passes "" as the second
            // argument.
            String[] parts = call.split(":", -1);
            Object[] args = Arrays.copyOfRange(parts, 1, parts.length);
            // getMethods includes inherited public methods, and every overload that matches is
            // invoked. A method whose parameters are not Strings makes invoke throw
            // IllegalArgumentException.
            for (Method method : MainActivity.class.getMethods()) {
                if (method.getName().equals(parts[0]) && method.getParameterCount() == args.length) {
                    method.invoke(activity, args);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + call);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog != shown) {
                shown = dialog;
                // Only item dialogs have a list view, so those print their items and all other
                // dialogs print their message.
                System.out.println("dialog: " + shadowOf(dialog).getTitle() + " " + (dialog.getListView() != null
                        ? Arrays.toString(shadowOf(dialog).getItems()) : shadowOf(dialog).getMessage()));
            }
            // Reading the next started intent consumes it, so each launch is printed once.
            Intent started = shadowOf(activity).getNextStartedActivity();
            System.out.println((started == null ? "" : "started: " + started.getComponent().getClassName()
                    + "\n") + "finished: " + activity.isFinishing());
        }
    }
}
