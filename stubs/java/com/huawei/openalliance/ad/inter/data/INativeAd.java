package com.huawei.openalliance.ad.inter.data;

import java.util.List;

/** Stand-in for the vendor's ads SDK (not the real SDK): a native ad's data. */
public interface INativeAd {
    List<ImageInfo> getImageInfos();

    boolean isValid();

    boolean isExpired();

    String getLabel();

    String getTitle();

    String getAdSign();

    void setAutoDownloadApp(boolean auto);
}
