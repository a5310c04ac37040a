// Stand-in for the Lelink casting SDK (com.hpplay, proprietary, not served), written from the
// app's callers.
package com.hpplay.sdk.source.browse.api;

/**
 * A cast receiver found on the network, shown by its name.
 */
public class LelinkServiceInfo {

    private final String name;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
