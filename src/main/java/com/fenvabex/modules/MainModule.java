package com.fenvabex.modules;

/**
 * The game's main module. It only holds whether the game uses its own exit window.
 */
public class MainModule extends GameModule {

    private boolean useCustomExitWindow = true;

    public void setUseCustomExitWindow(boolean useCustomExitWindow) {
        this.useCustomExitWindow = useCustomExitWindow;
    }
}
