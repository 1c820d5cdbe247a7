package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.fenvabex.AppActivity;
import com.fenvabex.GameTestBase;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Starts the game under different init and sign-in settings of JosApps and HuaweiIdAuthManager and
 * checks what follows: the sign-in request, the buoy, update and error dialogs, init retries and
 * closing the game. An exit counts only when the activity finishes and the process is killed.
 */
public class HmsGameStartTest extends GameTestBase {

    /**
     * The dialog text expected when init fails with code 7401.
     */
    private static final String PRIVACY = "您拒绝了华为联运隐私协议，请同意协议！否则将退出游戏。";

    private static void click(int button) {
        // Idles after the click so work posted by the button handler runs before the next
        // assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static boolean exited(Activity activity) {
        // Both effects of AppHelper.exitApp must have happened.
        return activity.isFinishing() && ShadowProcess.wasKilled(Process.myPid());
    }

    private static long initFailures() {
        // Counts lines logged under the LogUtils tag that start with "Init failed", which is how
        // the test counts refused init attempts.
        return ShadowLog.getLogsForTag("WJUtils").stream().filter(l -> l.msg.startsWith("Init failed")).count();
    }

    @Test
    public void gameStartOpensSignInAndShowsBuoyWhileResumed() {
        ActivityController<AppActivity> game = startGame();
        // With no signed-in account, startup asks for the sign-in screen for a result; no dialog
        // shows, and the buoy follows pause and resume.
        IntentForResult signIn = shadowOf(game.get()).getNextStartedActivityForResult();
        assertEquals(1001, signIn.requestCode);
        assertEquals("stub.action.SIGN_IN", signIn.intent.getAction());
        assertNull(dialogMessage());
        assertTrue(Games.isFloatWindowShown());
        game.pause();
        assertFalse(Games.isFloatWindowShown());
        game.resume();
        assertTrue(Games.isFloatWindowShown());
    }

    @Test
    public void signedInSkipsSignInScreenAndOfferedUpdateShowsDialog() {
        HuaweiIdAuthManager.setSignedIn(true);
        JosApps.setUpdateOffered(true);
        AppActivity activity = startGame().get();
        // Already signed in, no activity is started; the offered update brings its dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("A new version is available.", dialogMessage());
    }

    @Test
    public void refusedPrivacyDialogRunsInitAgainOrExits() {
        JosApps.setInitErrorCode(7401);
        AppActivity activity = startGame().get();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(PRIVACY, dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(AlertDialog.BUTTON_NEGATIVE); // init runs again and is refused again
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(PRIVACY, dialogMessage());

        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(exited(activity));
    }

    @Test
    public void networkErrorShowsRetryDialogAndNoSignIn() {
        // Code 7002 brings the network retry dialog, whose positive button closes the game.
        JosApps.setInitErrorCode(7002);
        AppActivity activity = startGame().get();
        assertEquals("请检查网络后重试", dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(exited(activity));
    }

    @Test
    public void busyInitIsRetriedAfterADelayUntilItSucceeds() {
        JosApps.setInitErrorCode(7400);
        // create() runs init without idling the looper: a retry without delay would never let it idle.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();
        long start = SystemClock.uptimeMillis();
        // runOneTask moves the looper clock to each task's due time, so uptime shows how far apart
        // the attempts were scheduled; the 500-task limit bounds the loop.
        for (int i = 0; i < 500 && initFailures() < 3; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(3, initFailures());
        // Reaching three failures took at least 4000 ms of looper time, so failed attempts are
        // retried after a delay.
        assertTrue(SystemClock.uptimeMillis() - start >= 4000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(dialogMessage());

        // Once init succeeds, the next delayed attempt, reached within 2000 ms, opens sign-in with
        // code 1001.
        JosApps.setInitErrorCode(0);
        idleFor(2000);
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void antiAddictionExitDialogClosesTheGame() {
        AppActivity activity = startGame().get();
        // After JosApps.runAntiAddictionExit the game shows its dialog, and the dialog's positive
        // button closes the game.
        JosApps.runAntiAddictionExit();
        idle();
        assertTrue(dialogMessage().startsWith("根据您提供的实名注册信息，您的身份为未成年人。"));
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(exited(activity));
    }
}
