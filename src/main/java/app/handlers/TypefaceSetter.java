package app.handlers;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import com.facelab.app.activity.TextActivity;

import java.util.Locale;

import adapters.FontAdapter;
import common.DataHolder;
import kotlin.jvm.internal.Intrinsics;
import model.SharedData;

public final class TypefaceSetter implements FontAdapter.FontClickListener {
    public final TextActivity activity;

    public TypefaceSetter(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void applyTypeface(int i) {
        Object entry = this.activity.fontNames[i];
        String fontName = entry.toString();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = fontName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        SharedData sharedData = DataHolder.sharedData;
        AssetManager assets = this.activity.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "this@TextActivity.assets");
        String str = this.activity.fontNames[i];
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
        String lowerCase2 = str.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
        Typeface createFromAsset = Typeface.createFromAsset(assets, lowerCase2 + ".ttf");
        Intrinsics.checkNotNullExpressionValue(createFromAsset, "createFromAsset(\n       \u2026 \".ttf\"\n                )");
        TextView textView = this.activity.previewText;
        Intrinsics.checkNotNull(textView);
        textView.setTypeface(createFromAsset);
    }
}
