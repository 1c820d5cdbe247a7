package com.huawei.openalliance.ad.inter.data;

/** Stand-in for the vendor's ads SDK (not the real SDK): one image of a native ad. */
public class ImageInfo {
    private final String url;

    public ImageInfo(String url) { this.url = url; }

    public String getUrl() { return url; }
}
