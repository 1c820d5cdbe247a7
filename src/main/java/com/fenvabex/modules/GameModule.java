package com.fenvabex.modules;

import android.content.Intent;

/**
 * Base of every game module. ModuleProvider hands the application start and the game activity's
 * lifecycle to each registered module; a module overrides only what it needs.
 */
public class GameModule {

    public void onApplicationCreate() {
    }

    public void onActivityCreate() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
