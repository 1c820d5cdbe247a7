/*
 * Subclasses supply the ad hooks; each static entry point wraps one hook call in a Callable and
 * passes it to call(), which blocks a background caller until the UI thread has run it. Boolean
 * queries turn a missing result into false, while getBannerAdSize can return null. removeAllAds
 * only hides the banner unless a subclass overrides it.
 */
package com.fenvabex.ads;

import android.os.Handler;
import android.os.Looper;

import com.fenvabex.modules.GameModule;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.utils.LogUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Base of the ads module. The game engine calls the static entry points below; each finds the
 * registered ads module and runs its hook on the UI thread.
 */
public abstract class AbstractGameAdsModule extends GameModule {

    protected abstract boolean isInterstitialReady();

    protected abstract void showMonetizeInterstitial(int type);

    /**
     * Returns true when it handled the call by showing a promotion; false lets showInterstitial
     * fall back to the paid ad.
     */
    protected abstract boolean showPromoteInterstitial(int type);

    protected abstract boolean isRewardedAdReady();

    protected abstract void showRewardedAd();

    protected abstract void showBanner(String params);

    protected abstract void hideBanner();

    protected abstract boolean bannerIsShown();

    protected abstract String getBannerSize();

    /**
     * A promotion interstitial when one is shown for this call, else a paid one when ready.
     */
    protected void showInterstitial(int type) {
        if (showPromoteInterstitial(type)) {
            return;
        }
        // When neither kind is available, nothing is shown and the call returns quietly.
        if (isInterstitialReady()) {
            showMonetizeInterstitial(type);
        }
    }

    protected void removeAllAds() {
        hideBanner();
    }

    public static void showInterstitialAd(final int type) {
        call(new Callable<Object>() {
            @Override
            public Object call() {
                module().showInterstitial(type);
                return null;
            }
        });
    }

    public static void showBannerAd(final String params) {
        call(new Callable<Object>() {
            @Override
            public Object call() {
                module().showBanner(params);
                return null;
            }
        });
    }

    public static void hideBannerAd() {
        call(new Callable<Object>() {
            @Override
            public Object call() {
                module().hideBanner();
                return null;
            }
        });
    }

    public static boolean isBannerAdShown() {
        Boolean shown = call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return module().bannerIsShown();
            }
        });
        // call() returns null when no ads module is registered or the wait failed; the null check
        // avoids an unboxing NullPointerException and reports false.
        return shown != null && shown;
    }

    public static String getBannerAdSize() {
        return call(new Callable<String>() {
            @Override
            public String call() {
                return module().getBannerSize();
            }
        });
    }

    public static boolean isRewardedVideoReady() {
        Boolean ready = call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return module().isRewardedAdReady();
            }
        });
        return ready != null && ready;
    }

    public static void showRewardedVideo() {
        call(new Callable<Object>() {
            @Override
            public Object call() {
                module().showRewardedAd();
                return null;
            }
        });
    }

    public static void removeAds() {
        call(new Callable<Object>() {
            @Override
            public Object call() {
                module().removeAllAds();
                return null;
            }
        });
    }

    /**
     * Looked up on every use rather than kept, so it follows the provider's current registration;
     * the first module of this type wins.
     */
    private static AbstractGameAdsModule module() {
        return ModuleProvider.get().getGameModule(AbstractGameAdsModule.class);
    }

    /**
     * Runs the hook on the UI thread and returns its result: at once when already there, else
     * after the UI thread has run it. Null when no ads module is registered.
     */
    private static <T> T call(Callable<T> hook) {
        if (module() == null) {
            LogUtils.W("Ads Module Is Not Registered.");
            return null;
        }
        try {
            // On the UI thread the hook runs inline; posting and then waiting here would block the
            // UI thread on itself and never return.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return hook.call();
            }
            // From any other thread, the FutureTask is posted to the main looper and get() blocks
            // this thread until it has run.
            FutureTask<T> task = new FutureTask<>(hook);
            new Handler(Looper.getMainLooper()).post(task);
            return task.get();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            LogUtils.E("Ads Call Failed: " + e);
            return null;
        }
    }
}
