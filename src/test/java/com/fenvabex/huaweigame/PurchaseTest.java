/*
 * Tests the in-app purchase flow driven through AbstractGameIapModule. A purchase looks up the
 * product id, opens the purchase screen for request code 4001, and the screen's result decides
 * whether the product is delivered to the engine as an "11|<id>" message, recorded in the
 * "purchase_rule" preferences and consumed. checkUnfinishedOrders delivers owned, unconsumed
 * purchases; when none are owned it goes on to the purchase records, from which a consumed
 * purchase is delivered again. Lost network and unknown ids must stop before any purchase screen
 * opens.
 */
package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.fenvabex.AppActivity;
import com.fenvabex.GameTestBase;
import com.fenvabex.iap.AbstractGameIapModule;
import com.huawei.hms.iap.Iap;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class PurchaseTest extends GameTestBase {

    static final String GEMS = "com.fenvabex.game.gems_small";

    /** The purchase screen started for result 4001, or null. */
    static Intent purchaseScreen(Activity activity) {
        // Drains the queue of activities started for a result until request code 4001 turns up;
        // intents skipped on the way, such as the sign-in screen opened at start, are consumed and
        // cannot be read again.
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.requestCode == 4001) {
                return started.intent;
            }
        }
        return null;
    }

    private static SharedPreferences rule() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("purchase_rule", Context.MODE_PRIVATE);
    }

    private static int count(String message) {
        // Counts exact matches, so a product delivered twice counts 2 rather than being collapsed.
        return Collections.frequency(gameMessages(), message);
    }

    /** The owned-purchase query found nothing unconsumed and went on to the purchase records. */
    private static boolean recordsQueried() {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("ObtainOwnedPurchaseRecord Successful"));
    }

    @Test
    public void paidPurchaseIsDeliveredSavedAndConsumed() {
        AppActivity activity = startGame().get();
        AbstractGameIapModule.purchase(GEMS);
        idle();
        Intent screen = purchaseScreen(activity);
        assertEquals(GEMS, screen.getStringExtra("productId"));

        // Iap.pay(screen) supplies the paid result data for that screen's request.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, Iap.pay(screen));
        idle();
        assertEquals("购买成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1, count("11|" + GEMS));
        // A paid purchase sets "purchased" and writes each ad-disable flag as false; the default
        // of true in the lookup makes a missing key fail the check.
        assertTrue(rule().getBoolean("purchased", false));
        for (String disable : new String[] {"disable_banner", "disable_interstitial", "disable_splash_ad"}) {
            assertFalse(disable, rule().getBoolean(disable, true));
        }

        // The purchase was consumed, so the check finds nothing owned, queries the records and
        // delivers the same product a second time, raising the count from 1 to 2.
        AbstractGameIapModule.checkUnfinishedOrders();
        idle();
        assertTrue(recordsQueried());
        assertEquals(2, count("11|" + GEMS));
    }

    @Test
    public void unpaidOrEmptyResultShowsFailureOrNothing() {
        AppActivity activity = startGame().get();
        AbstractGameIapModule.purchase(GEMS);
        idle();
        Intent screen = purchaseScreen(activity);

        // Null result data shows no dialog, while an empty Intent shows the retry dialog; neither
        // delivers the product or writes "purchased".
        shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(dialogMessage());

        shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertEquals("请稍后重试", dialogMessage());
        assertFalse(gameMessages().contains("11|" + GEMS));
        assertFalse(rule().contains("purchased"));
    }

    @Test
    public void noNetworkShowsDialogAndNoPurchaseScreen() {
        AppActivity activity = startGame().get();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the purchase stops at the network-error dialog before any screen
        // opens.
        shadowOf(manager).setActiveNetworkInfo(null);
        AbstractGameIapModule.purchase(GEMS);
        idle();

        assertEquals("支付失败，网络连接错误!", dialogMessage());
        assertNull(purchaseScreen(activity));
    }

    @Test
    public void productIdIsLookedUpInThePlist() {
        AppActivity activity = startGame().get();
        // An id the plist lacks opens no purchase screen.
        AbstractGameIapModule.purchase("com.fenvabex.game.unknown");
        idle();
        assertNull(purchaseScreen(activity));

        // Only the part before the comma is used as the product id, so "remove_ads,extra" opens
        // the screen for remove_ads.
        AbstractGameIapModule.purchase("com.fenvabex.game.remove_ads,extra");
        idle();
        assertEquals("com.fenvabex.game.remove_ads", purchaseScreen(activity).getStringExtra("productId"));
    }

    @Test
    public void unfinishedOrderIsDeliveredAndConsumed() {
        startGame();
        // The purchase is owned but not consumed, so the check delivers it without reaching the
        // records query.
        Iap.addOwnedPurchase(GEMS);
        AbstractGameIapModule.checkUnfinishedOrders();
        idle();
        assertEquals(1, count("11|" + GEMS));
        assertFalse(recordsQueried());
        assertTrue(rule().getBoolean("purchased", false));

        // Consumed: the next check finds it only among the records, and delivers it from there.
        AbstractGameIapModule.checkUnfinishedOrders();
        idle();
        assertTrue(recordsQueried());
        assertEquals(2, count("11|" + GEMS));
    }

    @Test
    public void nothingOwnedNorRecordedDeliversNothing() {
        // With nothing owned and nothing in the records, the check delivers nothing and leaves
        // "purchased" unwritten.
        startGame();
        AbstractGameIapModule.checkUnfinishedOrders();
        idle();
        assertTrue(recordsQueried());
        assertTrue(gameMessages().isEmpty());
        assertFalse(rule().contains("purchased"));
    }
}
