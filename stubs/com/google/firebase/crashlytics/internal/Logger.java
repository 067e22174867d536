// Stand-in for crash reporting's logger: logs under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Logs every message. The library drops debug messages unless logging is enabled for its tag.
     */
    public void d(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void w(String message, Throwable throwable) {
        Log.w("FirebaseCrashlytics", message, throwable);
    }
}
