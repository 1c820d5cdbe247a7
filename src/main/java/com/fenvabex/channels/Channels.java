package com.fenvabex.channels;

import com.fenvabex.utils.MetaDataUtils;

public class Channels {

    /**
     * The channel named by the manifest meta-data FENVABEX_CHANNEL.
     */
    public static String getCurrentChannel() {
        return MetaDataUtils.getStringValue("FENVABEX_CHANNEL");
    }
}
