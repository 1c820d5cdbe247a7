package com.fenvabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvabex.modules.ModuleProvider;
import com.unity3d.player.UnityPlayer;

/**
 * The game screen. Its content is the engine's view; the lifecycle and activity results go to
 * every registered module.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine's view goes in first, so the modules' ad views lie over it.
        setContentView(new UnityPlayer(this));
        ModuleProvider.get().setActivity(this);
        ModuleProvider.get().onActivityCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ModuleProvider.get().onActivityResume();
    }

    @Override
    protected void onPause() {
        ModuleProvider.get().onActivityPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ModuleProvider.get().onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ModuleProvider.get().onActivityResult(requestCode, resultCode, data);
    }
}
