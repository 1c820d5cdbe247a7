/*
 * Purchase rules are boolean flags in a private SharedPreferences file, written by subclasses
 * through the chained RuleEditor from getRule() and read by the static isRuleSet. The entry points
 * purchase and checkUnfinishedOrders need both a registered module and an activity in
 * ModuleProvider; unlike the ads calls, they do not wait for the hook or return anything.
 */
package com.fenvabex.iap;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenvabex.modules.GameModule;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.utils.LogUtils;

/**
 * Base of the purchase module. It keeps the purchase rule that AdManager reads, and the game
 * engine calls the static entry points below, which run the registered module's hooks on the UI
 * thread.
 */
public abstract class AbstractGameIapModule extends GameModule {

    private static final String RULE_PREFERENCES = "purchase_rule";
    static final String RULE_PURCHASED = "purchased";
    public static final String RULE_DISABLE_BANNER = "disable_banner";
    public static final String RULE_DISABLE_INTERSTITIAL = "disable_interstitial";
    public static final String RULE_DISABLE_SPLASH_AD = "disable_splash_ad";

    /**
     * The default only logs the id; nothing is bought unless a subclass overrides it.
     */
    protected void doPurchase(String pid) {
        LogUtils.D("Do Purchase: " + pid);
    }

    protected void checkUnFinishOrder() {
        LogUtils.D("Check UnFinish Order.");
    }

    /**
     * An editor of the saved purchase rule; nothing is saved until commit().
     */
    protected RuleEditor getRule() {
        return new RuleEditor(getRulePreferences().edit());
    }

    /**
     * False for a rule never written, so every ad kind stays on until a rule is committed. Needs
     * ModuleProvider.init to have run, since the file comes from its application.
     */
    public static boolean isRuleSet(String rule) {
        return getRulePreferences().getBoolean(rule, false);
    }

    /**
     * Every read and edit opens the file by the same name, and Android hands out one shared
     * instance per name, so committed edits are seen by later reads.
     */
    private static SharedPreferences getRulePreferences() {
        return ModuleProvider.get().getApplication()
                .getSharedPreferences(RULE_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void purchase(final String pid) {
        runHook(new Hook() {
            @Override
            public void run(AbstractGameIapModule module) {
                module.doPurchase(pid);
            }
        });
    }

    public static void checkUnfinishedOrders() {
        runHook(new Hook() {
            @Override
            public void run(AbstractGameIapModule module) {
                module.checkUnFinishOrder();
            }
        });
    }

    private interface Hook {
        void run(AbstractGameIapModule module);
    }

    /**
     * Runs the hook on the registered purchase module, on the UI thread.
     */
    private static void runHook(final Hook hook) {
        final AbstractGameIapModule module = ModuleProvider.get().getGameModule(AbstractGameIapModule.class);
        Activity activity = ModuleProvider.get().getActivity();
        // Until AppActivity.onCreate has set the activity, the call is dropped with a warning
        // rather than queued.
        if (module == null || activity == null) {
            LogUtils.W("Iap Module Is Not Ready.");
            return;
        }
        // runOnUiThread runs the hook at once when already on the UI thread, else posts it; either
        // way the caller gets no result.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hook.run(module);
            }
        });
    }

    public static class RuleEditor {
        private final SharedPreferences.Editor editor;

        RuleEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public RuleEditor setPurchased(boolean purchased) {
            editor.putBoolean(RULE_PURCHASED, purchased);
            return this;
        }

        public RuleEditor setDisableBanner(boolean disable) {
            editor.putBoolean(RULE_DISABLE_BANNER, disable);
            return this;
        }

        public RuleEditor setDisableInterstitial(boolean disable) {
            editor.putBoolean(RULE_DISABLE_INTERSTITIAL, disable);
            return this;
        }

        public RuleEditor setDisableSplashAd(boolean disable) {
            editor.putBoolean(RULE_DISABLE_SPLASH_AD, disable);
            return this;
        }

        public void commit() {
            // commit() writes to disk before returning, so calling it on the UI thread blocks
            // until the write ends; its boolean result is ignored.
            editor.commit();
        }
    }
}
