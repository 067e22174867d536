package app.handlers;

import com.facelab.app.activity.TextActivity;

import callbacks.RequestListener;

/**
 * Holds no state, so the one shared instance serves every caller.
 */
public final class TextActivityAction implements RequestListener {
    public static final TextActivityAction instance = new TextActivityAction();

    @Override
    public final void onRequested() {
        // Reading the companion makes sure TextActivity's statics are initialised.
        TextActivity.Companion companion = TextActivity.Companion;
    }
}
