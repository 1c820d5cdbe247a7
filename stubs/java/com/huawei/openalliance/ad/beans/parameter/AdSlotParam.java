package com.huawei.openalliance.ad.beans.parameter;

import java.util.List;

/** Stand-in for the vendor's ads SDK (not the real SDK): ad slot request; the stand-in ignores its settings. */
public class AdSlotParam {
    public static class Builder {
        public Builder setAdIds(List<String> adIds) { return this; }
        public Builder setDeviceType(int deviceType) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setTest(boolean test) { return this; }
        public AdSlotParam build() { return new AdSlotParam(); }
    }
}
