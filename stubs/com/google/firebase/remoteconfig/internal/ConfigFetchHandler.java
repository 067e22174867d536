// Stand-in for the remote config fetch handler; there is no config server to fetch from here.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    /**
     * Holds nothing here, unlike the library's fetch response, which carries the fetched config.
     */
    public static class FetchResponse {
    }
}
