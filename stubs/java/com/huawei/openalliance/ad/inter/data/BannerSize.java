package com.huawei.openalliance.ad.inter.data;

/** Stand-in for the vendor's ads SDK (not the real SDK): banner size; Code() is the width, V() the height. */
public class BannerSize {
    public static final BannerSize BANNER = new BannerSize(360, 57);
    private final int width, height;

    private BannerSize(int width, int height) { this.width = width; this.height = height; }

    public int Code() { return width; }

    public int V() { return height; }
}
