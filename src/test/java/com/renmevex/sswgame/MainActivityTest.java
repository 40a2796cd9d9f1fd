/*
 * Robolectric tests that drive MainActivity through its lifecycle and its public methods, then
 * read the results from the latest dialog, the next started intent, the log and Umeng's shared
 * preferences. Each test builds a fresh activity with controller(). Any method that posts work is
 * followed by idle() or shownDialog() before assertions are made. shareAndLog opens the share
 * list, clears the log and clicks one entry, so the returned text holds only the lines written by
 * that click.
 */
package com.renmevex.sswgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.stream.Collectors;

// By name, so the analytics test runs first: the agent keeps the first context it gets.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so anything MainActivity starts
     * at launch has already run when this returns.
     */
    private static ActivityController<MainActivity> controller() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Runs the tasks queued on the main thread. AlertDialog button clicks and dismissals are
     * delivered as messages, so without this step their effects are not yet visible.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives null if no dialog was shown, and throws ClassCastException if the latest dialog is not
     * an AlertDialog.
     */
    private static AlertDialog shownDialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Each message ends with a newline, so a contains check on "a\nb" proves that log entry b came
     * right after entry a.
     */
    private static String log() {
        return ShadowLog.getLogs().stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    private static String shareAndLog(MainActivity activity, String text, String title, int place) {
        activity.openShare(text, title);
        ShadowLog.clear();
        shadowOf(shownDialog()).clickOnItem(place);
        return log();
    }

    @Test
    public void analyticsSessionFollowsResumeAndPause() throws InterruptedException {
        ActivityController<MainActivity> controller = controller();
        SharedPreferences umeng = controller.get().getSharedPreferences("umeng_general_config", 0);
        // The times are written off the main thread, so the test polls for them. The start time
        // should appear after resume, and the end time only after pause.
        await(umeng, "a_start_time");
        controller.pause();
        await(umeng, "a_end_time");
    }

    /**
     * A stored 0 counts as missing. After 200 tries of 50 ms, about ten seconds, the assertion
     * fails with the key as its message.
     */
    private static void await(SharedPreferences umeng, String key) throws InterruptedException {
        for (int i = 0; umeng.getLong(key, 0) == 0; i++) {
            assertTrue(key, i < 200);
            Thread.sleep(50);
        }
    }

    @Test
    public void clearTopIntentFinishesTheActivity() {
        ActivityController<MainActivity> controller = controller();
        // A plain new intent must leave the activity running. Only the CLEAR_TOP flag makes it
        // finish.
        controller.newIntent(new Intent());
        assertFalse(controller.get().isFinishing());
        controller.newIntent(new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void exitFinishesOnlyWhenConfirmed() {
        MainActivity activity = controller().get();
        activity.onExit();
        shownDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // shownDialog() idles first, so the dismissal caused by the Cancel click has been
        // processed before isShowing is checked.
        assertFalse(shownDialog().isShowing() || activity.isFinishing());
        activity.onExit();
        shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The Exit button's listener runs through a queued message, so the looper is drained
        // before checking that the activity is finishing.
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackStartsTheFeedbackScreen() {
        MainActivity activity = controller().get();
        activity.showFeedback();
        idle();
        // The $ appears because the screen is a nested class.
        assertEquals("com.umeng.fb.FeedbackAgent$Screen",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchReadsTheManifestAndStartsTheSdks() {
        MainActivity activity = controller().get();
        assertEquals("300000001", ReflectionHelpers.getField(activity, "mmpayAppId"));
        // The line logged by uqy.s must be followed directly by the app key line.
        assertTrue(log().contains("s ran\nsswAppKey:ssw-app-key"));
    }

    @Test
    public void shareKeepsEarlierValuesAndFailsWithNoAppId() {
        // Blanks the WeChat app id in the package's meta-data before the activity is built. The
        // WEIXIN handler then has an empty id, so the stub post reports status -1 and Unity gets
        // the failure callback.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.renmevex.sswgame")
                .applicationInfo.metaData.putString("weixinAppID", "");
        MainActivity activity = controller().get();
        // The WEIXIN post carries the title sswgame, not the title that was passed in.
        String weixin = shareAndLog(activity, "some text", "a title", 2);
        assertTrue(weixin.contains("title=sswgame, text=some text") && weixin.contains("Failed()"));
        // An empty text and a null title do not clear anything: the Moments post still shows the
        // earlier title and text.
        assertTrue(shareAndLog(activity, "", null, 3).contains("title=a title, text=some text"));
        // A null text and an empty title sent to QQ keep the earlier text, and the title falls
        // back to sswgame.
        assertTrue(shareAndLog(activity, null, "", 0).contains("appId=100000001, title=sswgame, text=some text"));
        assertArrayEquals(new String[] {"QQ", "QZONE", "WEIXIN", "WEIXIN_CIRCLE"},
                shadowOf(shownDialog()).getItems());
    }

    @Test
    public void shareToMomentsPostsTextAndTitleAndTellsUnity() {
        // UnitySendMessage logs object.method(arg), so "EasySDK.ShareCallBackSuccess()" means an
        // empty argument was sent. The text must come directly after the post line.
        assertTrue(shareAndLog(controller().get(), "some text", "a title", 3).contains("post to WEIXIN_CIRCLE:"
                + " appId=wx-app-id, title=a title, text=some text, url=https://example.com/sswgame,"
                + " image=true\nEasySDK.ShareCallBackSuccess()"));
    }

    @Test
    public void ssoResultReachesOnlyTheHandlerOfItsRequestCode() {
        MainActivity activity = controller().get();
        UMSsoHandler qq = UMSsoHandler.added.get(SHARE_MEDIA.QQ);
        // The QQ stub handler's request code is 5657. Code 1 matches no handler, so QZONE must
        // stay unauthorized.
        activity.onActivityResult(qq.requestCode, Activity.RESULT_OK, null);
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertTrue(qq.authorized);
        assertFalse(UMSsoHandler.added.get(SHARE_MEDIA.QZONE).authorized);
    }

    @Test
    public void trialPlayDialogNamesTheKeyAndChannel() {
        controller().get().showDialog();
        // The stub builds its message from the key and channel given to Init, so this checks what
        // MainActivity passed there.
        assertEquals("app key ssw-app-key, channel ssw", shadowOf(shownDialog()).getMessage());
    }

    @Test
    public void trialPlayWallShows() {
        controller().get().showWall();
        assertEquals("Trial-play offer wall", shadowOf(shownDialog()).getTitle());
    }
}
