/*
 * Tests how the game reacts to the result of the sign-in screen it opens at start. Each test takes
 * that screen's intent in @Before and feeds back RESULT_OK with a JSON status code in the
 * "HUAWEIID_SIGNIN_RESULT" extra. The code chooses a dialog, a reopened sign-in screen for request
 * 1001, or nothing. Real-name certification for request 1002 is checked through its screen's
 * result and through a certification code set before it starts.
 */
package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.fenvabex.AppActivity;
import com.fenvabex.GameTestBase;
import com.huawei.hms.support.api.game.HuaweiGame;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

public class SignInResultTest extends GameTestBase {

    private static final String REAL_NAME = "请确认网络正常，再进行实名认证";

    private AppActivity game;
    private Intent signInScreen;

    @Before
    public void startAtTheSignInScreen() {
        game = startGame().get();
        // Taking the startup sign-in screen here leaves the started-activity queue holding only
        // what each test causes.
        signInScreen = shadowOf(game).getNextStartedActivityForResult().intent;
    }

    private void signInResult(Intent data) {
        shadowOf(game).receiveResult(signInScreen, Activity.RESULT_OK, data);
        idle();
    }

    private void signInCode(int code) {
        // Only the nested status.statusCode is filled, which is all the cases below vary.
        signInResult(new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{\"status\":{\"statusCode\":" + code + "}}"));
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Checking the negative button's text first makes sure the intended dialog is the one clicked,
     * since latest() returns whichever dialog opened last.
     */
    private static void click(String text) {
        AlertDialog dialog = latest();
        assertEquals(text, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void notSignedInDialogReopensTheSignInScreen() {
        signInCode(2012);
        assertEquals("请登录账号后再进入游戏", dialogMessage());
        click("登录");
        IntentForResult again = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(1001, again.requestCode);
        assertEquals("stub.action.SIGN_IN", again.intent.getAction());
    }

    @Test
    public void successShowsNothingAndCancelReopensTheSignInScreen() {
        // Code 0 shows nothing and starts nothing; 2002 also shows nothing but reopens the sign-in
        // screen.
        signInCode(0);
        assertNull(dialogMessage());
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        signInCode(2002);
        assertNull(dialogMessage());
        assertEquals(1001, shadowOf(game).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void realNameDialogStartsCertificationWhoseFailureAsksAgain() {
        signInCode(7021);
        assertEquals(REAL_NAME, dialogMessage());
        click("实名认证");
        IntentForResult certification = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(1002, certification.requestCode);
        assertEquals("stub.action.CERTIFICATION", certification.intent.getAction());

        // RESULT_OK from certification opens no new dialog, so the same dialog stays latest and no
        // dialog message is reported.
        AlertDialog first = latest();
        shadowOf(game).receiveResult(certification.intent, Activity.RESULT_OK, null);
        idle();
        assertSame(first, latest());
        assertNull(dialogMessage());

        // A cancelled certification opens a fresh real-name dialog, a different object from the
        // first.
        shadowOf(game).receiveResult(certification.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNotSame(first, latest());
        assertEquals(REAL_NAME, dialogMessage());
    }

    @Test
    public void unavailableCertificationAsksAgain() {
        // With this certification code set, clicking the button gives a new real-name dialog and
        // starts no certification screen.
        HuaweiGame.setCertificationCode(7001);
        signInCode(7021);
        AlertDialog first = latest();
        click("实名认证");
        assertNotSame(first, latest());
        assertEquals(REAL_NAME, dialogMessage());
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }

    @Test
    public void otherCodeShowsTheNetworkDialog() {
        signInCode(2005);
        assertEquals("请检查网络后重试", dialogMessage());
    }

    @Test
    public void missingEmptyOrBadResultShowsNothing() {
        // A null intent, a missing or empty extra, malformed JSON and JSON without a status are
        // all ignored: no dialog and no new screen.
        signInResult(null);
        signInResult(new Intent());
        signInResult(new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", ""));
        signInResult(new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{not json"));
        signInResult(new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{}"));
        assertNull(dialogMessage());
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }
}
