package com.fenvabex.huaweigame;

import static android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM;
import static android.widget.RelativeLayout.ALIGN_PARENT_TOP;
import static com.fenvabex.ads.AbstractGameAdsModule.getBannerAdSize;
import static com.fenvabex.ads.AbstractGameAdsModule.hideBannerAd;
import static com.fenvabex.ads.AbstractGameAdsModule.isBannerAdShown;
import static com.fenvabex.ads.AbstractGameAdsModule.removeAds;
import static com.fenvabex.ads.AbstractGameAdsModule.showBannerAd;
import static com.fenvabex.huaweigamead.support.CurrentTimeScope.isCurrentInTimeScope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvabex.GameTestBase;
import com.huawei.openalliance.ad.views.PPSBannerView;

import java.time.Instant;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the banner calls of AbstractGameAdsModule on a started game and inspects the view tree:
 * alignment rules on the banner's parent box, a fresh PPSBannerView after each click, the daily
 * load cap, the saved disabling rule and the time-scope check. The time of day is set through the
 * default time zone, which restoreTimeZone puts back after each test.
 */
public class BannerTest extends GameTestBase {

    private static final long DAY = 86_400_000L;
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local time of day hh:mm:30 through the default time zone. */
    private static void localTimeIs(int hour, int minute) {
        // Milliseconds since midnight: 12:30 gives 750 × 60 000 + 30 000 = 45 030 000; the extra
        // 30 s keep the clock half a minute from either minute boundary.
        long target = (hour * 60 + minute) * 60_000L + 30_000;
        // floorMod keeps the offset in 0..DAY−1, so now plus offset falls on the target time of
        // day whatever the current instant.
        TimeZone.setDefault(new SimpleTimeZone((int) Math.floorMod(target - Instant.now().toEpochMilli(), DAY), "T"));
    }

    private static PPSBannerView banner(View view) {
        // Depth-first, returning the first PPSBannerView found, or null when there is none.
        if (view instanceof PPSBannerView) {
            return (PPSBannerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PPSBannerView found = banner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static PPSBannerView banner(Activity activity) {
        // Starting at the decor view also finds a banner inside any frame added to the content
        // view.
        return banner(activity.getWindow().getDecorView());
    }

    private static int rule(Activity activity, int verb) {
        // The alignment rules sit on the banner's parent box, whose params must be
        // RelativeLayout.LayoutParams; getRule gives 0 for an unset verb.
        View box = (View) banner(activity).getParent();
        return ((RelativeLayout.LayoutParams) box.getLayoutParams()).getRule(verb);
    }

    @Test
    public void topBannerShowsWithItsSizeAndHides() {
        Activity activity = startGame().get();
        showBannerAd("top");
        idle();

        assertTrue(isBannerAdShown());
        assertTrue(rule(activity, ALIGN_PARENT_TOP) != 0);
        View box = (View) banner(activity).getParent();
        assertEquals("{100," + box.getHeight() + "}", getBannerAdSize());

        hideBannerAd();
        assertFalse(isBannerAdShown());
    }

    @Test
    public void bottomAlignsToTheBottomAndRemoveAdsHides() {
        Activity activity = startGame().get();
        showBannerAd("top");
        idle();
        showBannerAd("bottom");
        assertTrue(rule(activity, ALIGN_PARENT_BOTTOM) != 0);
        // A 0 for top shows that the old rule was removed rather than kept beside the new one.
        assertEquals(0, rule(activity, ALIGN_PARENT_TOP));

        removeAds();
        assertFalse(isBannerAdShown());
    }

    @Test
    public void clickReportsAndLoadsANewBanner() {
        Activity activity = startGame().get();
        showBannerAd("top");
        idle();
        PPSBannerView first = banner(activity);
        // A click both reports to the game and replaces the banner with a fresh view that stays
        // shown.
        first.performClick();
        idle();

        assertEquals("122|1", gameMessages().get(gameMessages().size() - 1));
        assertNotSame(first, banner(activity));
        assertTrue(isBannerAdShown());
    }

    @Test
    public void loadCapStopsBannersUntilTheMidnightReset() {
        localTimeIs(12, 30);
        Activity activity = startGame().get();
        showBannerAd("top");
        idle();
        // The first banner plus 20 replacements makes 21 loads, each one after a click.
        for (int view = 2; view <= 21; view++) {
            PPSBannerView previous = banner(activity);
            previous.performClick();
            idle();
            assertNotSame(previous, banner(activity));
            assertTrue(isBannerAdShown());
        }
        PPSBannerView last = banner(activity);
        // This 21st click would need a 22nd banner, which is refused: the banner hides, a later
        // showBannerAd is refused too, and the last view stays in place.
        last.performClick();
        idle();
        assertFalse(isBannerAdShown());
        showBannerAd("top");
        idle();
        assertFalse(isBannerAdShown());
        assertSame(last, banner(activity));

        localTimeIs(0, 0);
        showBannerAd("top");
        idle();
        assertTrue(isBannerAdShown());
        assertNotSame(last, banner(activity));
    }

    @Test
    public void savedRuleDisablesTheBanner() {
        // commit() writes synchronously, so the rule is stored before the game starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase_rule", Context.MODE_PRIVATE)
                .edit().putBoolean("disable_banner", true).commit();
        Activity activity = startGame().get();
        showBannerAd("top");
        idle();
        assertFalse(isBannerAdShown());
        assertNull(banner(activity));
    }

    @Test
    public void timeScopeIncludesBothEndsAndRunsPastMidnight() {
        localTimeIs(12, 30);
        // At 12:30:30 a scope from 12:30 to 12:30 matches, so both ends count.
        assertTrue(isCurrentInTimeScope(12, 30, 12, 30));
        assertFalse(isCurrentInTimeScope(12, 31, 13, 0));
        // An end hour past 24 means the next day: 13:00 to 36:30 reaches 12:30 the next day, while
        // ending at 36:29 does not.
        assertTrue(isCurrentInTimeScope(13, 0, 24 + 12, 30));
        assertFalse(isCurrentInTimeScope(13, 0, 24 + 12, 29));
        // 23:59 to 24:01 covers 23:59 and 0:01 but neither 0:02 nor 12:30.
        assertFalse(isCurrentInTimeScope(23, 59, 24, 1));

        localTimeIs(23, 59);
        assertTrue(isCurrentInTimeScope(23, 59, 24, 1));
        localTimeIs(0, 1);
        assertTrue(isCurrentInTimeScope(23, 59, 24, 1));
        localTimeIs(0, 2);
        assertFalse(isCurrentInTimeScope(23, 59, 24, 1));
    }
}
