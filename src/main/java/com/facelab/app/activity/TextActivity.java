/*
 * Shows a preview text above a list of two font names. FontAdapter passes a tapped row's index to
 * TypefaceSetter, and ScreensTest expects index 1, "Mono", to give previewText a mono.ttf
 * typeface.
 */
package com.facelab.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.facelab.app.R;

import adapters.FontAdapter;
import app.handlers.TypefaceSetter;

public class TextActivity extends Activity {
    public static final Companion Companion = new Companion();

    public String[] fontNames = {"Serif", "Mono"};
    public TextView previewText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        previewText = findViewById(R.id.previewText);
        ListView fontList = findViewById(R.id.fontList);
        fontList.setAdapter(new FontAdapter(this, fontNames, new TypefaceSetter(this)));
    }

    public static final class Companion {
    }
}
