package com.fenvabex.huaweigame;

import static com.fenvabex.ads.AbstractGameAdsModule.isBannerAdShown;
import static com.fenvabex.ads.AbstractGameAdsModule.showBannerAd;
import static com.fenvabex.ads.AbstractGameAdsModule.showInterstitialAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvabex.GameTestBase;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.huaweigamead.R;
import com.huawei.openalliance.ad.inter.HiAd;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks the interstitial path of AbstractGameAdsModule on a started game: a native ad whose image
 * comes from the local server, its countdown close button, the 30 s gap between shows, the
 * promotion on a counted call, the priority order and the banner hidden meanwhile. Results come
 * from game messages, stored preferences and the view tree.
 */
public class InterstitialTest extends GameTestBase {

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static int shows() {
        // The same file and per-type key AdsEventRecord uses, with "interstitial" as the type.
        return prefs("ads_event_record").getInt("interstitial", 0);
    }

    private static String lastMessage() {
        List<String> messages = gameMessages();
        return messages.get(messages.size() - 1);
    }

    private static ImageView adImage(Activity activity) {
        // Null until the native interstitial's layout is in the window.
        return activity.findViewById(R.id.inter_iv);
    }

    private static TextView closeButton(Activity activity) {
        // The close button is the second child of the box holding the ad layout.
        ViewGroup box = (ViewGroup) activity.findViewById(R.id.inter_pps_layout).getParent();
        return (TextView) box.getChildAt(1);
    }

    private static void showNative(Activity activity) throws InterruptedException {
        showInterstitialAd(1);
        // The image arrives from the local server on another thread, so the ad counts as shown
        // once the drawable is set.
        waitUntil("native interstitial shown",
                () -> adImage(activity) != null && adImage(activity).getDrawable() != null);
    }

    @Test
    public void nativeInterstitialShowsAndClosesAfterCountdown() throws Exception {
        Activity activity = startGame().get();
        showNative(activity);
        assertEquals("119|2", lastMessage());
        assertEquals(1, shows());
        TextView close = closeButton(activity);
        // Two levels above the close button is the overlay, added straight to the activity's
        // content view.
        View overlay = (View) close.getParent().getParent();
        assertSame(activity.findViewById(android.R.id.content), overlay.getParent());

        idle();
        // Right after showing, the button reads "1" and ignores clicks; 500 ms later it becomes
        // clickable.
        assertEquals("1", close.getText().toString());
        assertFalse(close.isClickable());
        idleFor(500);
        assertTrue(close.isClickable());
        close.performClick();

        assertNull(overlay.getParent());
        assertEquals("120|2", lastMessage());
    }

    @Test
    public void typeTwoAndTheDisablingRuleShowNothing() {
        Activity activity = startGame().get();
        int sent = gameMessages().size();
        // Type 2 shows nothing, so no exposure is counted.
        showInterstitialAd(2);
        idle();
        assertEquals(0, shows());

        // With disable_interstitial stored, a type 1 call sends no message and builds no ad view.
        prefs("purchase_rule").edit().putBoolean("disable_interstitial", true).commit();
        showInterstitialAd(1);
        idle();
        assertEquals(sent, gameMessages().size());
        assertNull(adImage(activity));
    }

    @Test
    public void nextShowWaitsForTheIntervalAfterAClose() throws Exception {
        Activity activity = startGame().get();
        showNative(activity);
        idleFor(500);
        closeButton(activity).performClick();
        int sent = gameMessages().size();

        // Called at once after the close and again 29 s later: both are refused, since the gap
        // runs 30 s from the close.
        showInterstitialAd(1);
        idleFor(29_000);
        showInterstitialAd(1);
        idle();
        assertEquals(sent, gameMessages().size());
        assertNull(adImage(activity));

        // One more second reaches 30 s after the close, and the native ad shows.
        idleFor(1_000);
        showNative(activity);
        assertEquals("119|2", lastMessage());
    }

    @Test
    public void everySixthCallShowsThePromotion() {
        // Five recorded shows make this call the sixth, which brings the promotion text instead of
        // the native ad and still counts as a show.
        prefs("ads_event_record").edit().putInt("interstitial", 5).commit();
        Activity activity = startGame().get();
        showInterstitialAd(1);
        idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView promo = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Promo", promo.getText().toString());
        assertNull(adImage(activity));
        assertEquals("119|2", lastMessage());
        assertEquals(6, shows());

        promo.performClick();
        List<String> messages = gameMessages();
        // Clicking the promotion sends the click message before the close message.
        assertEquals(List.of("122|2", "120|2"), messages.subList(messages.size() - 2, messages.size()));
        assertNull(promo.getParent());
    }

    @Test
    public void videoInterstitialFirstStartsTheIntervalOnClose() throws Exception {
        Activity activity = startGame().get();
        // With SDK_VIDEO first, the call sends no message and shows no native ad.
        AdManager.get().getInterstitialRules().setInterPriority("SDK_VIDEO|NATIVE");
        int sent = gameMessages().size();
        showInterstitialAd(1);
        idle();
        assertNull(adImage(activity));
        assertEquals(sent, gameMessages().size());

        AdManager.get().getInterstitialRules().setInterPriority("NATIVE|SDK_VIDEO");
        // Native comes first now, yet nothing shows until 30 s pass, so the earlier video attempt
        // started the interval.
        showInterstitialAd(1);
        idle();
        assertEquals(sent, gameMessages().size());
        idleFor(30_000);
        showNative(activity);
    }

    @Test
    public void bannerHidesWhileInterstitialShowsAndReturnsOnCloseClick() throws Exception {
        Activity activity = startGame().get();
        showBannerAd("top");
        idle();
        assertTrue(isBannerAdShown());

        showNative(activity);
        assertFalse(isBannerAdShown());
        idleFor(500);
        closeButton(activity).performClick();
        assertTrue(isBannerAdShown());
    }

    @Test
    public void failedNativeLoadClosesSoTheBannerCanShow() {
        startGame();
        // Load error 3 makes the native load fail; the game still gets "120|2", and the banner can
        // show afterwards.
        HiAd.setLoadErrorCode(3);
        showInterstitialAd(1);
        idle();
        assertEquals("120|2", lastMessage());

        HiAd.setLoadErrorCode(0);
        showBannerAd("top");
        idle();
        assertTrue(isBannerAdShown());
    }
}
