/*
 * Tests the rewarded video path, judged by the engine messages it sends and the "WJUtils" log
 * lines of ad loads. One show sends the three messages in REWARD_MESSAGES and then loads a new ad.
 * A second show within one second, or a repeat show of an ad already shown, sends nothing. A
 * failed load is retried once, after which a show gives only a toast.
 */
package com.fenvabex.huaweigame;

import static com.fenvabex.ads.AbstractGameAdsModule.isRewardedVideoReady;
import static com.fenvabex.ads.AbstractGameAdsModule.showRewardedVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvabex.GameTestBase;
import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.fenvabex.huaweigamead.ads.HWGameRewardAd;
import com.huawei.openalliance.ad.inter.HiAd;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class RewardedAdTest extends GameTestBase {

    /**
     * The order the engine must receive for a single show.
     */
    private static final List<String> REWARD_MESSAGES = Arrays.asList("54|3", "53|3", "55|3");

    private static long logs(String start) {
        return ShadowLog.getLogsForTag("WJUtils").stream().filter(item -> item.msg.startsWith(start)).count();
    }

    /** What the engine received since it had received {@code from} messages. */
    private static List<String> messagesFrom(int from) {
        // Starting at a count taken before the action leaves out messages sent during startup.
        List<String> all = gameMessages();
        return all.subList(from, all.size());
    }

    @Test
    public void showSendsStartRewardedCloseThenReloads() {
        startGame();
        assertTrue(isRewardedVideoReady());
        int before = gameMessages().size();

        showRewardedVideo();
        idle();
        assertEquals(REWARD_MESSAGES, messagesFrom(before));
        // Two load logs: one at start and one reload after the close.
        assertEquals(2, logs("Reward OnAdsLoaded"));
        assertTrue(isRewardedVideoReady());
    }

    @Test
    public void secondShowWithinOneSecondIsIgnored() throws InterruptedException {
        startGame();
        int before = gameMessages().size();
        showRewardedVideo();
        showRewardedVideo();
        idle();
        assertEquals(REWARD_MESSAGES, messagesFrom(before));

        // The guard compares wall-clock time, so idling the looper cannot pass it; a real
        // one-second sleep lets the third show through, bringing the total to 6 messages, two full
        // shows.
        Thread.sleep(1000); // the guard reads the wall clock
        showRewardedVideo();
        idle();
        assertEquals(6, messagesFrom(before).size());
    }

    @Test
    public void anAdAlreadyShownIsNotShownAgain() {
        HWGameRewardAd ad = new HWGameRewardAd(startGame().get(), HWGameIds.REWARD_VIDEO);
        // Calling showRewardedAd on the ad object itself means the repeat is refused by the ad's
        // own shown state.
        ad.onCreate();
        idle();
        int before = gameMessages().size();
        ad.showRewardedAd();
        ad.showRewardedAd();
        idle();
        assertEquals(REWARD_MESSAGES, messagesFrom(before));
    }

    @Test
    public void failedLoadRetriesOnceThenToastsWhenShown() {
        HiAd.setLoadErrorCode(3);
        startGame();
        // Trace: the first failure is logged during startGame; at 999 ms there is no retry yet, at
        // 1000 ms exactly one retry fails, and 10 more seconds bring no third attempt.
        assertEquals(1, logs("Reward OnAdFailed"));
        idleFor(999);
        assertEquals(1, logs("Reward OnAdFailed"));
        idleFor(1);
        assertEquals(2, logs("Reward OnAdFailed"));
        idleFor(10_000);
        assertEquals(2, logs("Reward OnAdFailed"));

        assertFalse(isRewardedVideoReady());
        int before = gameMessages().size();
        showRewardedVideo();
        idle();
        assertEquals("暂无广告，请稍后再试.", ShadowToast.getTextOfLatestToast());
        // An empty show must not reach the engine, so the message count is unchanged.
        assertEquals(before, gameMessages().size());
    }
}
