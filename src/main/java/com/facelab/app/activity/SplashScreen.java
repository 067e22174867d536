/*
 * Starts the remote-config fetch over the bundled defaults, and CallbackAdapter handles its
 * completion. After a fixed two-second delay it opens PermissionActivity and finishes. The delay
 * does not wait for the fetch, so the two can finish in either order.
 */
package com.facelab.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facelab.app.R;

import app.handlers.CallbackAdapter;
import remoteconfig.RemoteConfigClient;

public class SplashScreen extends Activity {
    public RemoteConfigClient remoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConfig = RemoteConfigClient.getInstance(this);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new CallbackAdapter(this));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, PermissionActivity.class));
            finish();
        }, 2000);
    }
}
