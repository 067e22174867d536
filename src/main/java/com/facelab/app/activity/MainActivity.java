/*
 * Main menu whose three buttons open the album, the text screen and the remove-ads purchase.
 * Building BillingManager in onCreate starts the billing connection and the restore of owned
 * purchases, but only when the app-wide client does not exist yet.
 */
package com.facelab.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facelab.app.R;

import app.handlers.AlbumLauncher;
import app.handlers.TextActivityAction;
import helper.AlbumListener;
import helper.BillingManager;

public class MainActivity extends Activity {
    private BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        billingManager = new BillingManager(this);
        AlbumListener albumListener = new AlbumLauncher(this);
        // ScreensTest expects this tap to start MyAlbumActivity, although that start happens
        // inside AlbumLauncher.
        findViewById(R.id.albumButton).setOnClickListener(view -> albumListener.onAlbumRequested());
        findViewById(R.id.textButton).setOnClickListener(view -> {
            TextActivityAction.instance.onRequested();
            startActivity(new Intent(this, TextActivity.class));
        });
        findViewById(R.id.removeAdsButton).setOnClickListener(view -> billingManager.purchaseRemoveAds(this));
    }
}
