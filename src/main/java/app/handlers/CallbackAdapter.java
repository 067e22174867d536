/*
 * Gathers unrelated callbacks behind one class: each interface method casts the single target
 * object to the type it expects, so an instance only works for the callbacks whose cast matches
 * what it was built with. The methods copy remote-config ad unit ids after a splash fetch, start a
 * one-item billing purchase flow, forward a task outcome into a result source, connect an
 * analytics listener to a crash-breadcrumb proxy, record dropped events from a cursor, open a
 * database, wrap a fetch response in a task, move on after permissions are granted, and handle
 * earlier purchases. Apart from target, the methods share only the static fields they read and
 * write, such as AdUnitIds and BillingManager.
 */
package app.handlers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.facelab.app.activity.MainActivity;
import com.facelab.app.activity.PermissionActivity;
import com.facelab.app.activity.SplashScreen;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdUnitIds;
import analytics.AnalyticsEventLogger;
import analyticsapi.AnalyticsConnection;
import billing.AcknowledgeCall;
import billing.AcknowledgeParams;
import billing.AcknowledgeTimeout;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.BuyIntentCall;
import billing.BuyIntentExtraParamsCall;
import billing.FlowParams;
import billing.SkuDetailsCallback;
import billingutil.BillingLogger;
import breadcrumbs.BreadcrumbCollector;
import crashanalytics.AnalyticsDeferredProxy;
import crashanalytics.AnalyticsReceiver;
import crashevents.BlockingEventLogger;
import crashhandlers.BreadcrumbHandler;
import eventmodel.DroppedEvent;
import eventstore.DatabaseHelper;
import eventstore.SqlEventStore;
import helper.BillingManager;
import inject.DeferredValue;
import inject.ValueProvider;
import kotlin.jvm.internal.Intrinsics;
import remoteconfig.RemoteConfigClient;
import strings.StringJoin;
import sync.SynchronizationLock;
import tasks.AsyncResult;
import tasks.ContinuationStep;
import tasks.ResultSource;
import tasks.SuccessStep;
import tasks.TaskCompleteListener;
import tasks.TaskFactory;

/**
 * A target of the wrong type shows up as a ClassCastException at the first cast in whichever
 * method is called.
 */
public final class CallbackAdapter implements TaskCompleteListener, SkuDetailsCallback, SynchronizationLock.CriticalSection,
        SqlEventStore.CursorFunction, SuccessStep, ActivityResultCallback, DeferredValue.Handler, ContinuationStep {

    /**
     * This is the one object every method works on, and its required type differs per method:
     * SplashScreen, Activity, ResultSource, AnalyticsDeferredProxy, SqlEventStore, DatabaseHelper,
     * FetchResponse, PermissionActivity or BillingManager.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onRemoteConfigFetched(AsyncResult task) {
        // checkNotNullParameter throws NullPointerException if target or task is null, before any
        // config is read.
        SplashScreen splashScreen = (SplashScreen) target;
        Intrinsics.checkNotNullParameter(splashScreen, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed fetch only skips this log line; the ids below are still read from whatever
        // values remoteConfig currently holds.
        if (task.isSuccessful()) {
            Log.d("TAGVideo", "Config params updated: " + task.getResult());
        }
        // Copies four keys into the static AdUnitIds fields in this order: interstitialIdSplash,
        // interstitialIdAll, NativeAdId, AppOpenAd. The field is re-read before each key, and a
        // null at any step throws through throwUninitializedPropertyAccessException, so ids copied
        // before that step stay set while later ones keep their old values.
        RemoteConfigClient remoteConfig = splashScreen.remoteConfig;
        if (remoteConfig != null) {
            String asString = remoteConfig.getValue("interstitialIdSplash").asString();
            Intrinsics.checkNotNullExpressionValue(asString, "remoteConfig[interstitialIdSplash].asString()");
            AdUnitIds.interstitialIdSplash = asString;
            RemoteConfigClient remoteConfig2 = splashScreen.remoteConfig;
            if (remoteConfig2 != null) {
                String asString2 = remoteConfig2.getValue("interstitialIdAll").asString();
                Intrinsics.checkNotNullExpressionValue(asString2, "remoteConfig[interstitialIdAll].asString()");
                AdUnitIds.interstitialIdAll = asString2;
                RemoteConfigClient remoteConfig3 = splashScreen.remoteConfig;
                if (remoteConfig3 != null) {
                    String asString3 = remoteConfig3.getValue("NativeAdId").asString();
                    Intrinsics.checkNotNullExpressionValue(asString3, "remoteConfig[NativeAdId].asString()");
                    AdUnitIds.nativeAdId = asString3;
                    RemoteConfigClient remoteConfig4 = splashScreen.remoteConfig;
                    if (remoteConfig4 != null) {
                        String asString4 = remoteConfig4.getValue("AppOpenAd").asString();
                        Intrinsics.checkNotNullExpressionValue(asString4, "remoteConfig[AppOpenAd].asString()");
                        AdUnitIds.appOpenAdId = asString4;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
        throw null;
    }

    /**
     * Does nothing when the SKU list is null or empty. Otherwise only the first SkuDetails is
     * bought, wrapped in a fresh one-element list, and the BillingOutcome passed in is not looked
     * at.
     */
    @Override
    public void startBillingPurchase(BillingOutcome result, List list) {
        // The cast needs an Activity target, because the buy intent and the PROXY_PACKAGE extra
        // are both taken from this activity.
        Activity activity = (Activity) target;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (list != null && !list.isEmpty()) {
            Object obj = list.get(0);
            Intrinsics.checkNotNull(obj);
            SkuDetails skuDetails = (SkuDetails) obj;
            FlowParams flowParams = new FlowParams();
            // The list always holds exactly one non-null element here, so the empty and
            // null-element checks pass and the size-greater-than-one block is skipped.
            ArrayList<SkuDetails> arrayList = new ArrayList<>();
            arrayList.add(skuDetails);
            if (arrayList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                int i2 = i + 1;
                SkuDetails skuDetails2 = arrayList.get(i);
                if (skuDetails2 != null) {
                    i = i2;
                } else {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // When several SKUs are given, every one must share the first SKU's b() type and c()
            // value. A play_pass_subs type on either side waives both checks for that pair.
            if (arrayList.size() > 1) {
                SkuDetails skuDetails3 = arrayList.get(0);
                String skuType = skuDetails3.b();
                int size2 = arrayList.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    SkuDetails skuDetails4 = arrayList.get(i3);
                    if (!skuType.equals("play_pass_subs") && !skuDetails4.b().equals("play_pass_subs") && !skuType.equals(skuDetails4.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = skuDetails3.c();
                int size3 = arrayList.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    SkuDetails skuDetails5 = arrayList.get(i4);
                    if (!skuType.equals("play_pass_subs") && !skuDetails5.b().equals("play_pass_subs") && !packageName.equals(skuDetails5.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            // hasSkuPackage is true when the first SKU's c() string is non-empty. It counts as an
            // extra param below, so such a SKU then needs client.j.
            flowParams.hasSkuPackage = !arrayList.get(0).c().isEmpty();
            flowParams.accountId = null;
            flowParams.profileId = null;
            flowParams.oldPurchaseToken = null;
            flowParams.prorationMode = 0;
            flowParams.skuDetailsList = arrayList;
            flowParams.vrPurchase = false;
            // checkNotNull throws NullPointerException if BillingManager has no client yet, so
            // this flow must run after the client is created.
            com.android.billingclient.api.b_2 client = BillingManager.billingClient;
            Intrinsics.checkNotNull(client);
            BillingOutcome launchResult;
            // Failures leave "report" so the client is told the result; a failed buy intent reports on its own.
            done:
            {
                // Breaking out of report with launchResult set passes that result to client.d.
                // Breaking out of disconnected first sets SERVICE_DISCONNECTED and then reports it
                // the same way.
                report:
                {
                    disconnected:
                    {
                        // If client.a() returns false, control leaves disconnected and the result
                        // is SERVICE_DISCONNECTED.
                        if (client.a()) {
                            ArrayList skus = new ArrayList();
                            // Later steps read SKUs only from this list; firstSku and its type
                            // drive the type check, the extras and the call.
                            skus.addAll(flowParams.skuDetailsList);
                            SkuDetails firstSku = (SkuDetails) skus.get(0);
                            String skuType = firstSku.b();
                            // A SKU of type subs needs client.h; without it the flow reports
                            // SUBSCRIPTIONS_NOT_SUPPORTED and builds no request.
                            if (skuType.equals("subs") && !client.h) {
                                BillingLogger.logWarn("BillingClient", "Current client doesn't support subscriptions.");
                                launchResult = BillingOutcomes.SUBSCRIPTIONS_NOT_SUPPORTED;
                                break report;
                            }
                            // Here hasExtraParams is true exactly when the SKU's c() value is
                            // non-empty, because the other four fields were cleared above; in that
                            // case client.j must be set.
                            boolean hasExtraParams = flowParams.vrPurchase || flowParams.accountId != null
                                    || flowParams.profileId != null || flowParams.prorationMode != 0
                                    || flowParams.hasSkuPackage;
                            if (hasExtraParams && !client.j) {
                                BillingLogger.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                launchResult = BillingOutcomes.EXTRA_PARAMS_NOT_SUPPORTED;
                                break report;
                            }
                            // Several SKUs need client.o. This cannot fail for the one-element
                            // list built above.
                            if (skus.size() > 1 && !client.o) {
                                BillingLogger.logWarn("BillingClient", "Current client doesn't support multi-item purchases.");
                                launchResult = BillingOutcomes.MULTI_ITEM_NOT_SUPPORTED;
                                break report;
                            }
                            // Joins the SKUs' string forms for logging, putting ", " between
                            // entries but not after the last one, so SKUs A and B give "A, B".
                            String skuList = "";
                            for (int index = 0; index < skus.size(); index++) {
                                String prefix = String.valueOf(skuList);
                                String item = String.valueOf(skus.get(index));
                                skuList = StringJoin.concat(new StringBuilder(prefix.length() + item.length()), prefix, item);
                                if (index < skus.size() - 1) {
                                    skuList = String.valueOf(skuList).concat(", ");
                                }
                            }
                            int listLength = String.valueOf(skuList).length();
                            int typeLength = skuType.length();
                            // The numbers in the StringBuilder sizes only presize the buffer; the
                            // logged text is the same whatever they are.
                            BillingLogger.logVerbose("BillingClient",
                                    new StringBuilder(listLength + 41 + typeLength).append("Constructing buy intent for ")
                                            .append(skuList).append(", item type: ").append(skuType).toString());
                            Callable callable;
                            // With client.j set, the request carries an extras Bundle built from
                            // flowParams and the SKUs. Otherwise a plain BuyIntentCall is made
                            // with no extras.
                            if (client.j) {
                                boolean pendingSupported = client.k;
                                boolean pendingEnabled = client.p;
                                String libraryVersion = client.b;
                                Bundle extras = new Bundle();
                                extras.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = flowParams.prorationMode;
                                if (prorationMode != 0) {
                                    extras.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(flowParams.accountId)) {
                                    extras.putString("accountId", flowParams.accountId);
                                }
                                if (!TextUtils.isEmpty(flowParams.profileId)) {
                                    extras.putString("obfuscatedProfileId", flowParams.profileId);
                                }
                                if (flowParams.vrPurchase) {
                                    extras.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extras.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(flowParams.oldPurchaseToken)) {
                                    extras.putString("oldSkuPurchaseToken", flowParams.oldPurchaseToken);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extras.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extras.putString("paymentsPurchaseParams", null);
                                }
                                // enablePendingPurchases is added only when both client.k and
                                // client.p are true.
                                if (pendingSupported && pendingEnabled) {
                                    extras.putBoolean("enablePendingPurchases", true);
                                }
                                // Apart from skuDetailsTokens, which gets only non-empty tokens,
                                // each list gets one entry per SKU in order, even for blank
                                // values, so the lists stay aligned with the SKU order. A flag
                                // records whether any entry is non-empty, or non-zero for offer
                                // type, and each list is attached only when its flag is set.
                                ArrayList<String> detailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                ArrayList<String> docIds = new ArrayList<>();
                                int count = skus.size();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                boolean hasDocId = false;
                                for (int index = 0; index < count; index++) {
                                    SkuDetails details = (SkuDetails) skus.get(index);
                                    // The skuDetailsToken is read from details.b and kept only
                                    // when it is non-empty.
                                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                        detailsTokens.add(details.b.optString("skuDetailsToken"));
                                    }
                                    String originalJson = details.a;
                                    String offerIdToken = "";
                                    // The offer_id_token comes from parsing details.a as JSON. If
                                    // parsing fails the token stays "" and the loop goes on.
                                    try {
                                        offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                    } catch (JSONException e) {
                                        // unparsable JSON leaves the token empty
                                    }
                                    String offerId = details.b.optString("offer_id");
                                    int offerType = details.b.optInt("offer_type");
                                    String docId = details.b.optString("serializedDocid");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(Integer.valueOf(offerType));
                                    hasOfferType |= offerType != 0;
                                    hasDocId |= !TextUtils.isEmpty(docId);
                                    docIds.add(docId);
                                }
                                if (!detailsTokens.isEmpty()) {
                                    extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                }
                                // Any SKU with an offer id token needs client.m. Without it the
                                // flow reports OFFER_TOKEN_NOT_SUPPORTED before any request is
                                // sent.
                                if (hasOfferIdToken) {
                                    if (!client.m) {
                                        launchResult = BillingOutcomes.OFFER_TOKEN_NOT_SUPPORTED;
                                        break report;
                                    }
                                    extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                if (hasDocId) {
                                    extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                }
                                boolean hasPackageName;
                                // hasPackageName records whether skuPackageName was added, and it
                                // feeds the API level choice below.
                                if (!TextUtils.isEmpty(firstSku.c())) {
                                    extras.putString("skuPackageName", firstSku.c());
                                    hasPackageName = true;
                                } else {
                                    hasPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extras.putString("accountName", null);
                                }
                                // Only the first SKU is passed to the call directly. Each later
                                // SKU goes into additionalSkus and additionalSkuTypes as its a()
                                // and b() values, at index minus one.
                                if (skus.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                    ArrayList<String> additionalTypes = new ArrayList<>(skus.size() - 1);
                                    for (int index = 1; index < skus.size(); index++) {
                                        additionalSkus.add(((SkuDetails) skus.get(index)).a());
                                        additionalTypes.add(((SkuDetails) skus.get(index)).b());
                                    }
                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                    extras.putStringArrayList("additionalSkuTypes", additionalTypes);
                                }
                                // Copies the launching activity's PROXY_PACKAGE extra. If the
                                // package manager cannot find that package, its version is
                                // recorded as "package not found" and the flow goes on.
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    extras.putString("proxyPackage", proxyPackage);
                                    try {
                                        extras.putString("proxyPackageVersion",
                                                client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        extras.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Picks the API level passed to the call: 15 when client.n is set
                                // and skuPackageName was added, otherwise 9 when client.k is set,
                                // otherwise 7 for a VR purchase and 6 for anything else. For
                                // example, client.n false, client.k false and vrPurchase false
                                // give 6.
                                int apiVersion;
                                if (client.n && hasPackageName) {
                                    apiVersion = 15;
                                } else if (client.k) {
                                    apiVersion = 9;
                                } else {
                                    apiVersion = flowParams.vrPurchase ? 7 : 6;
                                }
                                // The extras Bundle and the chosen API level reach the request
                                // only through this call object.
                                callable = new BuyIntentExtraParamsCall(client, apiVersion, firstSku, skuType, flowParams, extras);
                            } else {
                                callable = new BuyIntentCall(client, firstSku, skuType);
                            }
                            // Submits the call through client.f with a 5000 ms argument, then
                            // waits at most 5000 ms for the response Bundle.
                            Future future = client.f(callable, 5000L, null, client.c);
                            try {
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                // A non-zero response code is wrapped in a new BillingOutcome and
                                // handed to client.d right here. break done then skips the shared
                                // report step, so the result is reported once.
                                int responseCode = BillingLogger.getResponseCode(response, "BillingClient");
                                BillingLogger.getDebugMessage(response, "BillingClient");
                                if (responseCode != 0) {
                                    BillingLogger.logWarn("BillingClient",
                                            new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                                    .append(responseCode).toString());
                                    launchResult = new BillingOutcome();
                                    launchResult.responseCode = responseCode;
                                    client.d(launchResult);
                                    break done;
                                }
                                // On code 0, the returned BUY_INTENT PendingIntent is launched
                                // through ProxyBillingActivity. The result becomes OK and also
                                // skips client.d.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                int skuListLength = String.valueOf(skuList).length();
                                BillingLogger.logWarn("BillingClient",
                                        new StringBuilder(skuListLength + 68)
                                                .append("Time out while launching billing flow: ; for sku: ").append(skuList)
                                                .append("; try to reconnect").toString());
                                launchResult = BillingOutcomes.TIMEOUT;
                                break report;
                            } catch (Exception e) {
                                int skuListLength = String.valueOf(skuList).length();
                                BillingLogger.logWarn("BillingClient",
                                        new StringBuilder(skuListLength + 69)
                                                .append("Exception while launching billing flow: ; for sku: ").append(skuList)
                                                .append("; try to reconnect").toString());
                                break disconnected;
                            }
                            launchResult = BillingOutcomes.OK;
                            break done;
                        }
                    }
                    // Reached only by break disconnected, that is when client.a() returned false
                    // or an unexpected exception occurred.
                    launchResult = BillingOutcomes.SERVICE_DISCONNECTED;
                }
                client.d(launchResult);
            }
            // A non-zero result only adds a log line; the purchase is not retried.
            if (launchResult.responseCode != 0) {
                Log.i("BillingTAG", "getOldPurchases: Please try Again Later1");
            }
        }
    }

    @Override
    public Object onTaskComplete(AsyncResult task) {
        // Forwards the task outcome into the ResultSource target: the result on success, otherwise
        // the exception. The exception must be non-null or requireNonNull throws
        // NullPointerException. The method always returns null.
        ResultSource source = (ResultSource) target;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        return null;
    }

    @Override
    public void onAnalyticsAvailable(ValueProvider provider) {
        // Runs once the analytics provider resolves, and its work depends on which listener
        // registration succeeds.
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) target;
        Objects.requireNonNull(proxy);
        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        AnalyticsConnection connection = (AnalyticsConnection) provider.get();
        AnalyticsEventLogger eventLogger = new AnalyticsEventLogger(connection, 7);
        AnalyticsReceiver receiver = new AnalyticsReceiver();
        // Tries the "clx" origin first. If that returns null, it retries under "crash", and
        // success there only adds a warning log.
        AnalyticsConnection.Registration registration = connection.registerListener("clx", receiver);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = connection.registerListener("crash", receiver);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // Only a successful registration connects events. Otherwise the proxy's pending handlers
        // and fields are left untouched.
        if (registration != null) {
            logger.d("Registered Firebase Analytics listener.");
            // One BreadcrumbCollector and one BlockingEventLogger are shared by the receiver and
            // the proxy, so both feed the same breadcrumb source and event logger.
            BreadcrumbCollector collector = new BreadcrumbCollector();
            BlockingEventLogger blockingLogger = new BlockingEventLogger(eventLogger);
            // The proxy's monitor is held while every pending handler moves into the collector and
            // the four fields are set. Code that also synchronizes on proxy therefore never sees
            // the handlers moved while the fields are still unset.
            synchronized (proxy) {
                Iterator it = proxy.pendingHandlers.iterator();
                while (it.hasNext()) {
                    collector.register((BreadcrumbHandler) it.next());
                }
                receiver.breadcrumbSource = collector;
                receiver.eventLogger = blockingLogger;
                proxy.breadcrumbSource = collector;
                proxy.eventLogger = blockingLogger;
            }
        } else {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public Object processCursor(Object obj) {
        SqlEventStore eventStore = (SqlEventStore) target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            eventStore.recordLogEventDropped(cursor.getInt(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public Object fetchData() {
        return ((DatabaseHelper) target).openDatabase();
    }

    @Override
    public AsyncResult createTask(Object obj) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) target;
        return TaskFactory.forResult(response);
    }

    @Override
    public void onActivityResult(Object obj) {
        PermissionActivity permissionActivity = (PermissionActivity) target;
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
        boolean allGranted = true;
        Iterator it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                allGranted = false;
                break;
            }
        }
        // Every entry is logged whatever the outcome, so the log shows which permission was
        // refused.
        Iterator it2 = map.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            Log.e("LOG_TAG", entry.getKey() + " = " + entry.getValue());
        }
        // Only when every permission was granted, which includes an empty map, does it start
        // MainActivity and finish this activity. Otherwise the user stays on the permission
        // screen.
        if (allGranted) {
            Log.d("permission", "Permission Granted");
            permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
            permissionActivity.finish();
        }
    }

    /**
     * Handles earlier purchases for the BillingManager target. With response code 0 and a non-null
     * list, it looks at each purchase whose purchaseState is not 4 and whose a() list contains
     * "remove_ads". For each such entry it sets isPremium, shows a toast, starts MainActivity and,
     * if the purchase is not acknowledged, sends an acknowledgement. Code 1 shows a cancelled
     * toast, and any other code, or code 0 with a null list, only logs "Other Error".
     */
    public void handleOldPurchases(BillingOutcome billingResult, List list) {
        BillingManager manager = (BillingManager) target;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.i("BillingTAG", "getOldPurchases: in Listener");
        int i = billingResult.responseCode;
        if (i == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Context context = manager.context;
                // SECONDARY is the OrdinalCallback that logs acknowledgement results, and it is
                // also handed to AcknowledgeTimeout.
                OrdinalCallback callback = OrdinalCallback.SECONDARY;
                // A missing purchaseState defaults to 1, which passes this test, so only an
                // explicit 4 skips the purchase.
                boolean purchased = purchase.c.optInt("purchaseState", 1) != 4;
                if (purchased) {
                    Iterator it2 = purchase.a().iterator();
                    while (it2.hasNext()) {
                        if (Intrinsics.areEqual((String) it2.next(), "remove_ads")) {
                            BillingManager.isPremium = true;
                            Log.i("BillingTAG", "handlePurchase: premium");
                            Toast.makeText(context, "Purchased Ads Free version. Restart App to apply changes", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, MainActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not
                            // an Activity, such as an application context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            // A missing acknowledged field counts as acknowledged, so only an
                            // explicit false starts the acknowledgement.
                            if (!purchase.c.optBoolean("acknowledged", true)) {
                                JSONObject jSONObject = purchase.c;
                                // The token is read from "token", falling back to "purchaseToken"
                                // and then to "" when both are absent. An empty token then ends in
                                // INVALID_PURCHASE_TOKEN below.
                                String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                                if (optString != null) {
                                    AcknowledgeParams params = new AcknowledgeParams();
                                    params.purchaseToken = optString;
                                    com.android.billingclient.api.b_2 client = BillingManager.billingClient;
                                    Intrinsics.checkNotNull(client);
                                    BillingOutcome ackResult;
                                    // The checks run in order: client.a() false gives
                                    // SERVICE_DISCONNECTED, then an empty token, then a false
                                    // client.k. Each of these results goes to
                                    // callback.onAcknowledged, which only logs.
                                    if (!client.a()) {
                                        ackResult = BillingOutcomes.SERVICE_DISCONNECTED;
                                    } else if (TextUtils.isEmpty(params.purchaseToken)) {
                                        BillingLogger.logWarn("BillingClient", "Please provide a valid purchase token.");
                                        ackResult = BillingOutcomes.INVALID_PURCHASE_TOKEN;
                                    } else if (!client.k) {
                                        ackResult = BillingOutcomes.ACKNOWLEDGE_NOT_SUPPORTED;
                                    } else {
                                        // When client.f returns non-null, the loop goes on to the
                                        // next a() entry and the callback is not called here. Only
                                        // a null return takes client.e() as the result.
                                        if (client.f(new AcknowledgeCall(client, params), 30000L, new AcknowledgeTimeout(callback, 0), client.c()) != null) {
                                            continue;
                                        }
                                        ackResult = client.e();
                                    }
                                    callback.onAcknowledged(ackResult);
                                } else {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                } else {
                    continue;
                }
            }
            return;
        }
        String str = "getOldPurchases: Other Error";
        // Only code 1 gets a user-visible toast; every other failure is only logged.
        if (i == 1) {
            Toast.makeText(manager.context, "Cancelled purchase", Toast.LENGTH_SHORT).show();
            str = "getOldPurchases: User Cancelled";
        }
        Log.i("BillingTAG", str);
    }
}
