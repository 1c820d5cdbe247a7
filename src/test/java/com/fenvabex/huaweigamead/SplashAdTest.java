/*
 * Tests HWGameSplashActivity, which shows either the SDK splash, a PPSSplashView added to the
 * content view, or a native splash with an image and a counting-down skip button, then starts
 * AppActivity and finishes. Each test resets the default splash rules in AdManager before building
 * the activity. The HiAd load error code, the splash priority and the "purchase_rule" preferences
 * choose which path runs. The cases cover the SDK splash, SDK failure falling back to native,
 * native priority falling back to SDK, and the game opening directly when ads are disabled or both
 * kinds fail.
 */
package com.fenvabex.huaweigamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvabex.AppActivity;
import com.fenvabex.GameTestBase;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.ads.manager.SplashRulesBean;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.views.PPSSplashView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashAdTest extends GameTestBase {

    @Before
    public void defaultSplashRules() {
        // A fresh SplashRulesBean for every test keeps a priority set by one test from carrying
        // into the next.
        AdManager.get().setDefaultSplashRules(new SplashRulesBean());
    }

    private static HWGameSplashActivity splash() {
        return Robolectric.buildActivity(HWGameSplashActivity.class).setup().get();
    }

    private static boolean wentToGame(HWGameSplashActivity splash) {
        Intent next = shadowOf(splash).peekNextStartedActivity();
        // Requires both a started AppActivity and the splash finishing; a started intent alone
        // would pass while the splash stayed on screen.
        return next != null && next.getComponent().getClassName().equals(AppActivity.class.getName())
                && splash.isFinishing();
    }

    /** The SDK splash in the screen, holding the ad it showed; null when none was added. */
    private static PPSSplashView sdkSplash(HWGameSplashActivity splash) {
        // Only direct children of the content view are searched.
        ViewGroup content = splash.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof PPSSplashView) return (PPSSplashView) content.getChildAt(i);
        }
        return null;
    }

    /** SDK splash fails, so the native splash shows (the error is cleared once the SDK load has started). */
    private static HWGameSplashActivity nativeSplashAfterSdkFailure() throws InterruptedException {
        // The error holds only until the SDK splash view is added: main-looper tasks run one at a
        // time so the loop stops as soon as it appears, and the error is then cleared so the
        // native splash load that follows succeeds.
        HiAd.setLoadErrorCode(3);
        HWGameSplashActivity splash = splash();
        while (sdkSplash(splash) == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        HiAd.setLoadErrorCode(0);
        waitUntil("native splash shown", () -> splash.findViewById(R.id.splash_skip_bt) != null);
        return splash;
    }

    @Test
    public void sdkSplashShowsThenOpensTheGame() {
        HWGameSplashActivity splash = splash();
        idleFor(300);

        // One child: the ad the SDK splash showed.
        assertEquals(1, sdkSplash(splash).getChildCount());
        assertTrue(wentToGame(splash));
    }

    @Test
    public void sdkFailureFallsBackToNativeSplashWithSkipCountdown() throws Exception {
        HWGameSplashActivity splash = nativeSplashAfterSdkFailure();
        String skip = splash.getString(R.string.skip_text);
        TextView skipButton = splash.findViewById(R.id.splash_skip_bt);

        assertNotNull(((ImageView) splash.findViewById(R.id.splash_iv)).getDrawable());
        // The label is the skip text plus the seconds left: 4 at first, 3 after 1000 ms.
        assertEquals(skip + "4", skipButton.getText().toString());
        idleFor(1000);
        assertEquals(skip + "3", skipButton.getText().toString());
        assertFalse(wentToGame(splash));

        // A click opens the game at once, without waiting for the countdown.
        skipButton.performClick();
        assertTrue(wentToGame(splash));
    }

    @Test
    public void nativeSplashOpensTheGameWhenTheCountdownEnds() throws Exception {
        HWGameSplashActivity splash = nativeSplashAfterSdkFailure();
        // The countdown runs out between 3400 and 3500 ms after the native splash appeared.
        idleFor(3400);
        assertFalse(wentToGame(splash));
        idleFor(100);
        assertTrue(wentToGame(splash));
    }

    @Test
    public void nativePriorityFallsBackToSdkSplashWhenNativeDoesNotFill() {
        // With the native image URL property cleared the native splash has nothing to fill, so
        // NATIVE priority must fall back to the SDK splash.
        System.clearProperty("hiad.native.image.url");
        SplashRulesBean rules = new SplashRulesBean();
        rules.setSplashPriority("NATIVE");
        AdManager.get().setDefaultSplashRules(rules);

        HWGameSplashActivity splash = splash();
        idleFor(300);

        assertNull(splash.findViewById(R.id.splash_skip_bt));
        assertEquals(1, sdkSplash(splash).getChildCount());
        assertTrue(wentToGame(splash));
    }

    @Test
    public void withSplashAdsDisabledOrBothKindsFailingTheGameOpensDirectly() {
        // With "disable_splash_ad" set, no SDK splash is added and the game opens straight away.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase_rule", Context.MODE_PRIVATE)
                .edit().putBoolean("disable_splash_ad", true).commit();
        HWGameSplashActivity noAds = splash();
        idleFor(300);
        assertNull(sdkSplash(noAds));
        assertTrue(wentToGame(noAds));

        // Clearing the preferences turns splash ads back on; load error 3 then fails both kinds,
        // and the game still opens with neither splash shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase_rule", Context.MODE_PRIVATE)
                .edit().clear().commit();
        HiAd.setLoadErrorCode(3);
        HWGameSplashActivity failing = splash();
        idleFor(300);
        assertNull(failing.findViewById(R.id.splash_skip_bt));
        assertTrue(wentToGame(failing));
    }
}
