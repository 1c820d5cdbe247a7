package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;

/**
 * Stand-in for the vendor's ads SDK (not the real SDK): container of a native ad (inflated from
 * XML); a click on it reports to the click listener. The test ad is no app download ad.
 */
public class PPSNativeView extends RelativeLayout {
    private OnNativeAdClickListener clickListener;

    public interface OnNativeAdClickListener {
        void onClick(View view);
    }

    public PPSNativeView(Context context) {
        this(context, null);
    }

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onClick(v);
            }
        });
    }

    public void register(INativeAd ad) {}

    /** False: the test ad offers no app download, so the caller hides the button. */
    public boolean register(AppDownloadButton button) { return false; }

    public void setOnNativeAdClickListener(OnNativeAdClickListener listener) { clickListener = listener; }
}
