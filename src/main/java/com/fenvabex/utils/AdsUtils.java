package com.fenvabex.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvabex.modules.ModuleProvider;

public class AdsUtils {

    private static RelativeLayout sdkViewFrame;

    public static ViewGroup getActivityRootViewGroup(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * One full-screen frame over the game for the ad views, added to the current activity's root
     * on first use.
     */
    public static RelativeLayout getSDKViewFrame() {
        Activity activity = ModuleProvider.get().getActivity();
        if (sdkViewFrame == null || sdkViewFrame.getContext() != activity) {
            sdkViewFrame = new RelativeLayout(activity);
            getActivityRootViewGroup(activity).addView(sdkViewFrame, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return sdkViewFrame;
    }

    /**
     * "top" (any case) aligns the view to its parent's top, anything else to its bottom.
     */
    public static void changeBannerTopOrBottomAlign(String param, View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule("top".equalsIgnoreCase(param) ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(params);
    }
}
