/** Replacement for the plist parser library (not the original): common type of all plist elements. */
package com.longevitysoft.android.xml.plist.domain;

public abstract class PListObject {
}
