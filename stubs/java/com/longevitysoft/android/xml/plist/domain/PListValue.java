/** Replacement for the plist parser library (not the original): a leaf element (string, integer, ...) kept as its text. */
package com.longevitysoft.android.xml.plist.domain;

public class PListValue extends PListObject {

    private final String value;

    public PListValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
