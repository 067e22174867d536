/*
 * Applies the font picked in the font list to the activity's preview text. applyTypeface maps the
 * clicked position to a name in fontNames, lowercases it with the default locale, loads
 * "<name>.ttf" from the app assets and sets it on previewText.
 */
package app.handlers;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import com.facelab.app.activity.TextActivity;

import java.util.Locale;

import adapters.FontAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TypefaceSetter implements FontAdapter.FontClickListener {
    public final TextActivity activity;

    public TypefaceSetter(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void applyTypeface(int i) {
        // i must be a valid index into fontNames, or ArrayIndexOutOfBoundsException is thrown.
        String fontName = this.activity.fontNames[i];
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Lowercasing uses the default locale, so asset files must match that form; for example
        // "Sans" loads sans.ttf.
        String lowerCase = fontName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        AssetManager assets = this.activity.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "this@TextActivity.assets");
        // createFromAsset throws a RuntimeException when no such asset exists.
        Typeface typeface = Typeface.createFromAsset(assets, lowerCase + ".ttf");
        Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(\n       \u2026 \".ttf\"\n                )");
        // previewText must be set before any click, or checkNotNull throws NullPointerException.
        TextView textView = this.activity.previewText;
        Intrinsics.checkNotNull(textView);
        textView.setTypeface(typeface);
    }
}
