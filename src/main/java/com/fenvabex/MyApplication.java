/*
 * Runs once at application start: initializes PPManager, then registers three modules in
 * ModuleProvider and hands them the application start.
 */
package com.fenvabex;

import android.app.Application;

import com.fenvabex.huaweigame.HWGameAdsModule;
import com.fenvabex.huaweigame.HWGameIapModule;
import com.fenvabex.modules.MainModule;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.privacypolicy.PPManager;

/**
 * Reads the stored privacy consent and creates the game modules.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PPManager.INSTANCE.init(this);

        ModuleProvider provider = ModuleProvider.get();
        // init drops any earlier modules, so it must come before the registrations; registration
        // order is also the lifecycle order and the lookup order of getGameModule.
        provider.init(this);
        provider.registerModule(new MainModule());
        provider.registerModule(new HWGameAdsModule());
        provider.registerModule(new HWGameIapModule());
        // Called last so that each of the three modules receives the application start.
        provider.onApplicationCreate();
    }
}
