package com.fenvabex.ads;

import android.os.SystemClock;

/**
 * The interval between interstitials: after refreshOnPlayFinish() the next one may show only
 * once the interval has passed.
 */
public class CDCalculator {

    private final long intervalMillis;
    private long lastFinishTime;
    private boolean finished;

    public CDCalculator(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void refreshOnPlayFinish() {
        finished = true;
        lastFinishTime = SystemClock.elapsedRealtime();
    }

    /**
     * True before any interstitial has finished and once the interval has passed since the last.
     */
    public boolean isCoolDownFinished() {
        return !finished || SystemClock.elapsedRealtime() - lastFinishTime >= intervalMillis;
    }
}
