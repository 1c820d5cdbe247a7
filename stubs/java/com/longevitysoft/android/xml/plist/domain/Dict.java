/** Replacement for the plist parser library (not the original): a plist &lt;dict&gt;. */
package com.longevitysoft.android.xml.plist.domain;

import java.util.HashMap;
import java.util.Map;

public class Dict extends PListObject {

    private final Map<String, PListObject> entries = new HashMap<>();

    public void put(String key, PListObject value) {
        entries.put(key, value);
    }

    /** The leaf value under key, or null when the key is missing (or holds an array or dict). */
    public PListValue getConfiguration(String key) {
        PListObject o = entries.get(key);
        return o instanceof PListValue ? (PListValue) o : null;
    }
}
