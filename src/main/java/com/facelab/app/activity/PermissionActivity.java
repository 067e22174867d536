/*
 * Asks for camera and image-reading permissions when the allow button is tapped. It then passes
 * CallbackAdapter a map from each permission to whether it was granted. ScreensTest expects
 * MainActivity to open only when every entry is true.
 */
package com.facelab.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facelab.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.handlers.CallbackAdapter;

public class PermissionActivity extends Activity {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.allowButton).setOnClickListener(view -> requestPermissions(PERMISSIONS, 1));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // LinkedHashMap keeps the order the permissions were asked in. An interrupted request
        // delivers empty arrays, and so an empty map.
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        new CallbackAdapter(this).onActivityResult(granted);
    }
}
