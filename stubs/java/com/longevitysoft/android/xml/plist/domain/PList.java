/** Replacement for the plist parser library (not the original): a parsed plist document. */
package com.longevitysoft.android.xml.plist.domain;

public class PList {

    private final PListObject root;

    public PList(PListObject root) {
        this.root = root;
    }

    /** The top-level element: an Array, a Dict or a PListValue. */
    public PListObject getRootElement() {
        return root;
    }
}
