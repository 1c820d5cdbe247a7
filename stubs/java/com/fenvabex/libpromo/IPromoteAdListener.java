package com.fenvabex.libpromo;

/** Stand-in for the cross-promotion ads library (not the real one): promo interstitial callbacks. */
public interface IPromoteAdListener {
    void onShown();

    void onClose();

    void onClick();
}
