/*
 * Opens the album screen from the main activity. Both the listener callback and openAlbum build an
 * explicit Intent for MyAlbumActivity and start it from the stored activity, and any exception is
 * printed and swallowed, so a failed launch never reaches the caller.
 */
package app.handlers;

import android.content.Intent;

import com.facelab.app.activity.MainActivity;
import com.facelab.app.activity.MyAlbumActivity;

import helper.AlbumListener;

public final class AlbumLauncher implements AlbumListener {
    public final MainActivity activity;

    public AlbumLauncher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAlbumRequested() {
        MainActivity mainActivity = this.activity;
        // Catching Exception stops a launch failure, such as ActivityNotFoundException for an
        // undeclared activity, from crashing the caller.
        try {
            Intent intent = new Intent(mainActivity, MyAlbumActivity.class);
            mainActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as onAlbumRequested, so callers holding the concrete class can open the album
     * without going through AlbumListener.
     */
    public final void openAlbum() {
        MainActivity mainActivity = this.activity;
        try {
            Intent intent = new Intent(mainActivity, MyAlbumActivity.class);
            mainActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
