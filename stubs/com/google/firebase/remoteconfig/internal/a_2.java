// Stand-in for the remote config fetch handler; there is no config server to fetch from here.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    /** A fetch response. */
    public static class a_3 {
    }
}
