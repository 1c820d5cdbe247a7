package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the vendor's ads SDK (not the real SDK): app download button (inflated from XML). */
public class AppDownloadButton extends Button {
    public AppDownloadButton(Context context) { super(context); }

    public AppDownloadButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public void refreshStatus() {}
}
