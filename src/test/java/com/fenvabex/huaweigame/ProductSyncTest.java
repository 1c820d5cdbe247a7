/*
 * Tests that the game's product sync fetches a product list from a local store server and writes
 * it as a plist file that purchases then read. Each test writes a temporary TSV of products,
 * starts the server on a free port and publishes the file path and server URL through system
 * properties before starting the game. The @After method clears both properties and stops the
 * server. The three cases cover a successful sync, a store answer the app treats as an error, and
 * an environment-ready error that must block the sync.
 */
package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvabex.AppActivity;
import com.fenvabex.GameTestBase;
import com.fenvabex.iap.AbstractGameIapModule;
import com.huawei.hms.iap.Iap;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import storeserver.StoreServer;

public class ProductSyncTest extends GameTestBase {

    /**
     * Null until startStore runs, which is why stopStore checks it before stopping.
     */
    private HttpServer store;

    /** Starts the store server on these products (TSV rows after the header) and points the app at it. */
    private void startStore(String... rows) throws Exception {
        File products = File.createTempFile("products", ".tsv");
        products.deleteOnExit();
        // The header is written first and the rows are joined with newlines, so every row given
        // must carry the same five tab-separated columns in the header's order.
        Files.write(products.toPath(), ("bundle_id\tproduct_code\tproduct_name\tdescription\tprice_fen\n"
                + String.join("\n", rows) + "\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("store.products", products.getPath());
        // Port 0 lets the system pick a free port, and the next line builds the URL from the port
        // actually bound, so both properties are in place before a test starts the game.
        store = StoreServer.start(0);
        System.setProperty("fenvabex.store.url", "http://127.0.0.1:" + store.getAddress().getPort() + "/get_product");
    }

    @After
    public void stopStore() {
        System.clearProperty("fenvabex.store.url");
        System.clearProperty("store.products");
        if (store != null) {
            store.stop(0);
        }
    }

    /**
     * The file the sync is expected to write under the app's external "store" files directory; the
     * tests check only its content or whether it exists.
     */
    private static File synced() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("store"), "productInfo.plist");
    }

    /**
     * Any read failure, including a file not yet written, comes back as an empty string, so
     * waitUntil can poll this without throwing.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The store's error answer reached the app (a log line is its only trace). */
    private static boolean storeRefused() {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("server callback error"));
    }

    @Test
    public void syncWritesThePlistThatPurchaseReads() throws Exception {
        startStore("com.fenvabex.game\tcom.fenvabex.game.gems_small\tGems & Coins\tA <small> pouch\t600",
                "com.fenvabex.game\tcom.fenvabex.game.store_only\tStore Only\tOnly on the store\t1250");
        AppActivity activity = startGame().get();
        // Waiting for the closing tag rather than for the file to exist keeps the assertions from
        // reading a half-written plist.
        waitUntil("synced plist written", () -> read(synced()).endsWith("</plist>"));

        String plist = read(synced());
        // Prices arrive in fen and show as yuan with two decimals: 600 becomes ￥6.00 and 1250
        // becomes ￥12.50.
        assertTrue(plist, plist.contains("<string>￥6.00</string>"));
        assertTrue(plist, plist.contains("<string>￥12.50</string>"));
        // The name and description must be XML-escaped, with & turned into &amp; and the angle
        // brackets into &lt; and &gt;.
        assertTrue(plist, plist.contains("<string>Gems &amp; Coins</string>"));
        assertTrue(plist, plist.contains("<string>A &lt;small&gt; pouch</string>"));

        // A product the shipped asset lacks: only the synced file knows it.
        AbstractGameIapModule.purchase("com.fenvabex.game.store_only");
        idle();
        assertEquals("com.fenvabex.game.store_only", PurchaseTest.purchaseScreen(activity).getStringExtra("productId"));
    }

    @Test
    public void storeErrorAnswerWritesNoFile() throws Exception {
        // The only row belongs to a different bundle id, and this answer is expected to end as a
        // logged server callback error with no file written.
        startStore("com.other.game\tcom.other.game.gems\tGems\tGems\t600");
        startGame();
        waitUntil("store answered", ProductSyncTest::storeRefused);
        assertFalse(synced().exists());
    }

    @Test
    public void envNotReadyDoesNotSync() throws Exception {
        startStore("com.fenvabex.game\tcom.fenvabex.game.gems_small\tGems\tGems\t600");
        // With Iap reporting an error from its environment-ready check, the game is expected not
        // to sync at all.
        Iap.setEnvReadyErrorCode(60050);
        startGame();
        // A sync would reach the local store and write the file well within this time.
        for (int i = 0; i < 40; i++) {
            idleFor(50);
            Thread.sleep(25);
        }
        assertFalse(synced().exists());
    }
}
