// Stand-in for the store's billing client. No store is reached: it answers from a stand-in store that owns
// nothing unless a test's own call adds a purchase to b_2.store; every answer comes on the main looper.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.BiConsumer;

import org.json.JSONException;
import org.json.JSONObject;

import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.SkuDetailsCallback;

public class b_2 {
    /** The stand-in store's owned purchases by item type ("inapp", "subs"). */
    public static final Map<String, List<Purchase>> store = new ConcurrentHashMap<>();

    public final String b = "5.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public boolean h, j, k, m, n, o, p;
    private final BiConsumer<BillingOutcome, List> purchasesListener;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private boolean ready;

    public b_2(Context context, BiConsumer<BillingOutcome, List> purchasesListener) {
        this.e = context;
        this.purchasesListener = purchasesListener;
    }

    /**
     * Connection always succeeds here, setting every flag true; no service is bound.
     */
    public void connect(Runnable onConnected) {
        c.post(() -> {
            ready = h = j = k = m = n = o = p = true;
            onConnected.run();
        });
    }

    public boolean a() {
        return ready;
    }

    public Handler c() {
        Looper looper = Looper.myLooper();
        return looper == null ? c : new Handler(looper);
    }

    public void d(BillingOutcome outcome) {
        purchasesListener.accept(outcome, null);
    }

    public BillingOutcome e() {
        return BillingOutcomes.SERVICE_DISCONNECTED;
    }

    public Future f(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        Future future;
        try {
            future = executor.submit(callable);
        } catch (RejectedExecutionException ex) {
            return null;
        }
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    /**
     * No readiness check: this answers OK even before connect, where the billing library reports
     * the service as disconnected.
     */
    public void queryPurchases(String type, BiConsumer<BillingOutcome, List> listener) {
        List<Purchase> owned = new ArrayList<>(store.getOrDefault(type, Collections.emptyList()));
        c.post(() -> listener.accept(BillingOutcomes.OK, owned));
    }

    /**
     * Every id gets details with only productId, type and package name, even ids the real store
     * would not return.
     */
    public void querySkuDetails(List<String> productIds, String type, SkuDetailsCallback callback) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String productId : productIds) {
                details.add(new SkuDetails(new JSONObject().put("productId", productId).put("type", type)
                        .put("packageName", e.getPackageName()).toString()));
            }
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
        c.post(() -> callback.startBillingPurchase(BillingOutcomes.OK, details));
    }
}
