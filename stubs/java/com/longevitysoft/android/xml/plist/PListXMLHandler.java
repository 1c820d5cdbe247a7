/** Replacement for the plist parser library (not the original): holds the plist that PListXMLParser parsed. */
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.PList;

public class PListXMLHandler {

    private PList plist;

    /** The last parsed plist, or null before any parse. */
    public PList getPlist() {
        return plist;
    }

    void setPlist(PList plist) {
        this.plist = plist;
    }
}
