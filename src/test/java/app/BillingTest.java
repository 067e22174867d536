/*
 * Robolectric tests of the billing path, run against the in-memory purchase store b_2.store. They
 * cover the remove-ads button and the restore of an owned purchase when MainActivity starts. They
 * also cover the checks made before a purchase screen launches, and how handleOldPurchases treats
 * cancelled, pending and acknowledged purchases. The static client, premium flag and store are
 * reset after each test, because BillingManager builds a client only when none exists.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.facelab.app.R;
import com.facelab.app.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.handlers.CallbackAdapter;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import helper.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * An unclosed JSON object: each use appends more fields or just "}". For example, REMOVE_ADS +
     * "}" gives a complete purchase owning remove_ads with token token-1.
     */
    private static final String REMOVE_ADS = "{\"productIds\":[\"remove_ads\"],\"purchaseToken\":\"token-1\"";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> reported = new ArrayList<>();

    @After
    public void reset() {
        b_2.store.clear();
        BillingManager.billingClient = null;
        BillingManager.isPremium = false;
    }

    /**
     * Runs whatever has been posted to the main looper so far, so posted callbacks happen before
     * the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removeAdsStartsTheStorePurchaseScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.removeAdsButton).performClick();
        idle();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra("BUY_INTENT"));
        assertFalse(BillingManager.isPremium);
    }

    @Test
    public void anOwnedRemoveAdsIsRestoredAndAcknowledged() throws Exception {
        Purchase purchase = new Purchase(REMOVE_ADS + ",\"acknowledged\":false}");
        b_2.store.put("inapp", List.of(purchase));
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();

        assertTrue(BillingManager.isPremium);
        assertEquals("Purchased Ads Free version. Restart App to apply changes", ShadowToast.getTextOfLatestToast());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The acknowledgement is polled rather than idled, up to 100 × 20 ms = 2 s.
        // AcknowledgeCall marks the very Purchase object that was put in the store.
        for (int wait = 0; wait < 100 && !purchase.c.optBoolean("acknowledged"); wait++) {
            Thread.sleep(20);
        }
        assertTrue(purchase.c.optBoolean("acknowledged"));
    }

    // The purchase launch, with the client in each state that it checks.

    private b_2 client(boolean connected) {
        // Every code the client hands its listener is recorded in reported. Installing the client
        // as BillingManager's static client lets startBillingPurchase, which is given no client,
        // find it.
        b_2 client = new b_2(activity, (outcome, list) -> reported.add(((BillingOutcome) outcome).responseCode));
        BillingManager.billingClient = client;
        if (connected) {
            client.connect(() -> { });
            idle();
        }
        return client;
    }

    private void launch(String skuJson) throws Exception {
        new CallbackAdapter(activity).startBillingPurchase(BillingOutcomes.OK, List.of(new SkuDetails(skuJson)));
    }

    @Test
    public void aDisconnectedClientReportsServiceDisconnected() throws Exception {
        client(false);
        launch("{\"productId\":\"remove_ads\",\"type\":\"inapp\"}");
        assertEquals(List.of(-1), reported);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSubscriptionTheClientCannotSellIsNotSupported() throws Exception {
        // With field h cleared on a connected client, a subs item is refused with -2.
        client(true).h = false;
        launch("{\"productId\":\"premium\",\"type\":\"subs\"}");
        assertEquals(List.of(-2), reported);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anOwnedItemReportsTheStoreCodeAndStartsNothing() throws Exception {
        // The store already holds remove_ads, so BuyIntentCall answers 7, and that code reaches
        // the listener instead of starting a screen.
        b_2.store.put("inapp", List.of(new Purchase(REMOVE_ADS + "}")));
        client(true);
        launch("{\"productId\":\"remove_ads\",\"type\":\"inapp\",\"packageName\":\"com.facelab.app\"}");
        assertEquals(List.of(7), reported);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutExtraParamsThePlainBuyIntentIsUsed() throws Exception {
        // With field j cleared the launch still works: nothing is reported, and the started intent
        // carries BUY_INTENT.
        client(true).j = false;
        launch("{\"productId\":\"remove_ads\",\"type\":\"inapp\"}");
        assertTrue(reported.isEmpty());
        assertNotNull(shadowOf(activity).getNextStartedActivity().getParcelableExtra("BUY_INTENT"));
    }

    // Restoring owned purchases.

    private void restore(int responseCode, String purchaseJson) throws Exception {
        // An unconnected client is installed first, so the BillingManager built below finds one
        // and neither creates nor connects another. handleOldPurchases is then called directly
        // with the given code and one purchase.
        client(false);
        BillingOutcome result = new BillingOutcome();
        result.responseCode = responseCode;
        new CallbackAdapter(new BillingManager(activity)).handleOldPurchases(result, List.of(new Purchase(purchaseJson)));
    }

    @Test
    public void aCancelledPurchaseIsToldAndGrantsNothing() throws Exception {
        // Code 1 is the user-cancelled result; only a toast follows.
        restore(1, REMOVE_ADS + "}");
        assertEquals("Cancelled purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(BillingManager.isPremium);
    }

    @Test
    public void aPendingPurchaseGrantsNothing() throws Exception {
        // Code 0 is success, but purchaseState 4 is the pending case this test names, so premium
        // stays off.
        restore(0, REMOVE_ADS + ",\"purchaseState\":4}");
        assertFalse(BillingManager.isPremium);
    }

    @Test
    public void anAcknowledgedPurchaseIsNotAcknowledgedAgain() throws Exception {
        // This check relies on the acknowledge step logging under BillingTAG with a message ending
        // in Acknowledge.
        restore(0, REMOVE_ADS + ",\"acknowledged\":true}");
        assertTrue(BillingManager.isPremium);
        assertTrue(ShadowLog.getLogsForTag("BillingTAG").stream().noneMatch(log -> log.msg.endsWith("Acknowledge")));
    }
}
