// Stand-in for a library helper: reads a remote config value, and logs for crash reporting under the tag "FirebaseCrashlytics".
package androidx.activity;

import android.util.Log;

import remoteconfig.RemoteConfigClient;

public final class k_2 {
    public static final k_2 I = new k_2();

    public static RemoteConfigClient.Value n(RemoteConfigClient remoteConfig, String key) {
        return remoteConfig.getValue(key);
    }

    public void j(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void G(String message, Throwable throwable) {
        Log.w("FirebaseCrashlytics", message, throwable);
    }
}
