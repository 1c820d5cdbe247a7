/** Stand-in for the vendor's API descriptor (not the real SDK): names an API a client is built for. */
package com.huawei.hms.api;

public class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
