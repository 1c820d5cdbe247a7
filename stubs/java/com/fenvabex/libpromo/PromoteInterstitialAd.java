/*
 * Loading finishes only when the main looper runs the posted task, and each show clears the loaded
 * flag, so every show needs a fresh loadAd; onShown likewise arrives after the overlay is added.
 */
package com.fenvabex.libpromo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the cross-promotion ads library (not the real one): a load succeeds; show puts a
 * plain full-screen "Promo" overlay on the activity's content; a click reports and may close it.
 */
public class PromoteInterstitialAd {
    private final Activity activity;
    private boolean clickClose;
    private boolean loaded;
    private IPromoteAdListener listener;

    public PromoteInterstitialAd(Activity activity) { this.activity = activity; }

    public void setClickClose(boolean clickClose) { this.clickClose = clickClose; }

    public void setPromoteAdListener(IPromoteAdListener listener) { this.listener = listener; }

    public boolean isLoaded() { return loaded; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public void show() {
        loaded = false;
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final TextView overlay = new TextView(activity);
        overlay.setText("Promo");
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(Color.rgb(30, 90, 160));
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick();
                if (clickClose) {
                    content.removeView(overlay);
                    if (listener != null) listener.onClose();
                }
            }
        });
        content.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onShown();
            }
        });
    }
}
