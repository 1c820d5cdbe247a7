/*
 * Tests HmsLogin, which signs in and out through the account SDK, reports each outcome to a
 * HuaWeiAppLogin callback and checks for updates. The recorder logs every callback as a string in
 * calls, so tests compare the exact sequence. A signed-out account reports failure 2002 and opens
 * the account screen for request 1002. With no callback set, signIn and signOut start no screen.
 */
package com.fenvabex.libhuaweiappiap.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.fenvabex.AppActivity;
import com.fenvabex.GameTestBase;
import com.fenvabex.libhuaweiappiap.listener.HuaWeiAppLogin;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class HmsLoginTest extends GameTestBase {

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private final HuaWeiAppLogin recorder = new HuaWeiAppLogin() {
        @Override public void onLoginSuccess() { calls.add("login"); }
        @Override public void onLoginFailed(int code) { calls.add("login failed " + code); }
        @Override public void onLogOutSuccess() { calls.add("logout"); }
        @Override public void onLogOutFailed(int code) { calls.add("logout failed " + code); }
    };

    /** The game screen, with the sign-in screen it opened at start already taken. */
    private static AppActivity game() {
        // The sign-in screen opened at startup is cleared so later checks see only what HmsLogin
        // starts.
        AppActivity activity = startGame().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void signInWhenSignedOutReportsFailureAndOpensAccountScreen() {
        AppActivity activity = game();
        HmsLogin login = new HmsLogin(activity);
        login.setLoginCallback(recorder);
        login.signIn();
        idle();
        // Signed out by default, signIn reports failure 2002 and still opens the account screen.
        assertEquals(List.of("login failed 2002"), calls);
        IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, screen.requestCode);
        assertEquals("stub.action.SIGN_IN", screen.intent.getAction());
    }

    @Test
    public void signedInAccountSignsInAndOut() {
        // Set before the game starts, so the account is signed in from the beginning.
        HuaweiIdAuthManager.setSignedIn(true);
        AppActivity activity = game();
        HmsLogin login = new HmsLogin(activity);
        login.setLoginCallback(recorder);
        login.signIn();
        idle();
        login.signOut();
        idle();
        // Exactly login then logout, in that order, with no screen started.
        assertEquals(List.of("login", "logout"), calls);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedSignOutReportsOnlyTheFailure() {
        // Only the failure entry is expected: a failed sign-out must not also report success.
        HuaweiIdAuthManager.setSignOutErrorCode(2005);
        HmsLogin login = new HmsLogin(game());
        login.setLoginCallback(recorder);
        login.signOut();
        idle();
        assertEquals(List.of("logout failed 2005"), calls);
    }

    @Test
    public void withoutCallbackSignInAndOutDoNothing() {
        AppActivity activity = game();
        HmsLogin login = new HmsLogin(activity);
        login.signIn();
        login.signOut();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void checkUpdateShowsDialogOnlyWhenUpdateOffered() {
        HmsLogin login = new HmsLogin(game());
        login.checkUpdate();
        idle();
        // With no update offered no dialog shows; after setUpdateOffered(true) the same call shows
        // the update dialog.
        assertNull(dialogMessage());

        JosApps.setUpdateOffered(true);
        login.checkUpdate();
        idle();
        assertEquals("A new version is available.", dialogMessage());
    }
}
