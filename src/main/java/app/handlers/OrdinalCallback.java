/*
 * Provides a small callback whose behaviour is picked by the kind ordinal. Seven shared instances
 * cover kinds 0 to 6. readJson switches on kind, while getTargetSdk and onAcknowledged behave the
 * same for every kind. The billing code uses SECONDARY only to log acknowledgement results.
 */
package app.handlers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;

import billing.BillingOutcome;
import crashparse.ReportJsonParser;
import kotlin.jvm.internal.Intrinsics;
import listeners.ResultCallback;
import useragent.VersionComponent;

public final class OrdinalCallback implements VersionComponent.VersionExtractor, ReportJsonParser.ObjectParser, ResultCallback {

    public static final OrdinalCallback PRIMARY = new OrdinalCallback(0);
    public static final OrdinalCallback SECONDARY = new OrdinalCallback(1);
    public static final OrdinalCallback TERTIARY = new OrdinalCallback(2);
    public static final OrdinalCallback QUATERNARY = new OrdinalCallback(3);
    public static final OrdinalCallback QUINARY = new OrdinalCallback(4);
    public static final OrdinalCallback SENARY = new OrdinalCallback(5);
    public static final OrdinalCallback SEPTENARY = new OrdinalCallback(6);

    public final int kind;

    public OrdinalCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Only logs; the result is checked for null but not otherwise used.
     */
    public final void onAcknowledged(BillingOutcome result) {
        Intrinsics.checkNotNullParameter(result, "it");
        Log.i("BillingTAG", "getOldPurchases: Acknowledge");
    }

    @Override
    public final Object readJson(JsonReader jsonReader) throws IOException {
        // Only kind 3 (QUATERNARY) reads a typed object, and every other kind uses readObject.
        switch (kind) {
            case 3:
                return ReportJsonParser.readTypedObject(jsonReader);
            default:
                return ReportJsonParser.readObject(jsonReader);
        }
    }

    @Override
    public final String getTargetSdk(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }
}
