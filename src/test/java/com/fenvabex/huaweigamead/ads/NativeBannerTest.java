/*
 * Tests HWGameNativeBanAd, the native banner placed in the shared SDK view frame. showBanner with
 * "top" or "bottom" loads the banner and aligns it to that edge; a click sends "122|1" to the
 * engine and the close button removes it. Showing again while shown moves the same view, and a
 * failed load closes it. Each test builds the game and banner through shownBanner, which waits
 * until isBannerShown before returning the banner view.
 */
package com.fenvabex.huaweigamead.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenvabex.AppActivity;
import com.fenvabex.GameTestBase;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.utils.AdsUtils;
import com.huawei.openalliance.ad.inter.HiAd;

import org.junit.Test;

public class NativeBannerTest extends GameTestBase {

    private AppActivity game;
    private HWGameNativeBanAd banner;

    /**
     * Sets the game and banner fields the test body uses, so each test calls this first.
     */
    private View shownBanner(String param) throws InterruptedException {
        game = startGame().get();
        banner = new HWGameNativeBanAd(game, HWGameIds.NAT_BANNER);
        banner.onCreate();
        banner.showBanner(param);
        waitUntil("banner shown", () -> banner.isBannerShown());
        return game.findViewById(R.id.pps_layout_banner);
    }

    private static int alignRule(View view, int verb) {
        // Returns RelativeLayout.TRUE when the rule is set and 0 when it is not.
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(verb);
    }

    @Test
    public void shownBannerSitsInTheSdkFrame() throws Exception {
        View view = shownBanner("top");
        assertSame(AdsUtils.getSDKViewFrame(), view.getParent());
        assertEquals(RelativeLayout.TRUE, alignRule(view, RelativeLayout.ALIGN_PARENT_TOP));
    }

    @Test
    public void clickIsReportedAndCloseButtonRemovesTheBanner() throws Exception {
        View view = shownBanner("top");
        view.performClick();
        assertTrue(gameMessages().contains("122|1"));

        view.findViewById(R.id.banner_close).performClick();
        assertFalse(banner.isBannerShown());
        assertNull(view.getParent());

        // The same view is reused after closing: showing it at the bottom sets the bottom rule and
        // clears the top one, so the two never hold together.
        banner.showBanner("bottom");
        waitUntil("banner shown again", () -> banner.isBannerShown());
        assertEquals(RelativeLayout.TRUE, alignRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(0, alignRule(view, RelativeLayout.ALIGN_PARENT_TOP));
    }

    @Test
    public void showingAgainWhileShownMovesTheBanner() throws Exception {
        View view = shownBanner("top");
        banner.showBanner("bottom");
        waitUntil("banner moved", () -> alignRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM) == RelativeLayout.TRUE);
        assertSame(AdsUtils.getSDKViewFrame(), view.getParent());
        assertTrue(banner.isBannerShown());
    }

    @Test
    public void failedLoadClosesTheBanner() throws Exception {
        View view = shownBanner("bottom");
        // The error applies to the next load, so the second show fails and the banner already on
        // screen is removed.
        HiAd.setLoadErrorCode(3);
        banner.showBanner("bottom");
        idle();

        assertFalse(banner.isBannerShown());
        assertNull(view.getParent());
    }
}
