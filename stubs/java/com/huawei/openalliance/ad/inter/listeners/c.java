package com.huawei.openalliance.ad.inter.listeners;

/** Stand-in for the vendor's ads SDK (not the real SDK): banner status tracking; L() is the click. */
public interface c {
    void a();

    void onAdClosed();

    void L();

    void F();

    void D();
}
