package com.fenvabex.modules;

import android.app.Activity;
import android.content.Intent;

import com.fenvabex.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application, the game activity and the registered modules, and hands the lifecycle
 * to every module in the order they were registered.
 */
public class ModuleProvider {

    private static final ModuleProvider INSTANCE = new ModuleProvider();

    private final List<GameModule> modules = new ArrayList<>();
    private MyApplication application;
    private Activity activity;

    public static ModuleProvider get() {
        return INSTANCE;
    }

    /**
     * Starts a new registration for this application; modules of an earlier one are dropped.
     */
    public void init(MyApplication application) {
        this.application = application;
        this.activity = null;
        modules.clear();
    }

    public void registerModule(GameModule module) {
        modules.add(module);
    }

    public MyApplication getApplication() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The first registered module of the given type, or null.
     */
    public <T extends GameModule> T getGameModule(Class<T> type) {
        for (GameModule module : modules) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    public void onApplicationCreate() {
        for (GameModule module : modules) {
            module.onApplicationCreate();
        }
    }

    public void onActivityCreate() {
        for (GameModule module : modules) {
            module.onActivityCreate();
        }
    }

    public void onActivityResume() {
        for (GameModule module : modules) {
            module.onActivityResume();
        }
    }

    public void onActivityPause() {
        for (GameModule module : modules) {
            module.onActivityPause();
        }
    }

    public void onActivityDestroy() {
        for (GameModule module : modules) {
            module.onActivityDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (GameModule module : modules) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }
}
