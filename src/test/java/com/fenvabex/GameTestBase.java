/*
 * Before each test it creates the manifest's content providers, resets the static settings of the
 * HMS and HiAd classes and publishes the local ad image URL. Subclasses start the game with
 * startGame, drive the main looper with idle, idleFor or waitUntil, and read results through
 * gameMessages and dialogMessage.
 */
package com.fenvabex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;

import com.fenvabex.host.AppLauncher;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.openalliance.ad.inter.HiAd;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The app as Android starts it (Application from the manifest, its providers), with the stand-ins reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    /**
     * Static, so one server, started on first use, serves every test in the JVM.
     */
    private static HttpServer imageServer;

    @Before
    public void startHost() throws Exception {
        AppLauncher.installManifestProviders();
        JosApps.reset();
        HuaweiIdAuthManager.reset();
        HuaweiGame.reset();
        Iap.reset();
        // Clears a load error set by an earlier test, so no load error applies unless a test sets
        // one.
        HiAd.setLoadErrorCode(0);
        // Set on every run; the URL carries the port chosen when the server started.
        System.setProperty("hiad.native.image.url", imageUrl());
    }

    /** A local server with one small PNG: the native ads' image. */
    private static synchronized String imageUrl() throws Exception {
        // Created only once, after which calls just build the URL; synchronized keeps two callers
        // from starting two servers.
        if (imageServer == null) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            final byte[] body = png.toByteArray();
            imageServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            imageServer.createContext("/ad.png", exchange -> {
                exchange.getResponseHeaders().add("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            imageServer.start();
        }
        return "http://127.0.0.1:" + imageServer.getAddress().getPort() + "/ad.png";
    }

    /** The game screen with its modules, after the posted callbacks have run. */
    protected static ActivityController<AppActivity> startGame() {
        // setup() drives the activity through create, start, post-create, resume and visible.
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return game;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets real threads (image downloads, HTTP) finish while the main looper's clock moves. */
    protected static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        // Real time bounds the wait at 20 seconds; each round runs 50 ms of looper time and sleeps
        // 20 ms so other threads can progress.
        long deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            idleFor(50);
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** What the game engine received, as "code|payload". */
    protected static List<String> gameMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Keeps the text after the last space: an entry ending " 119|2" gives "119|2"; a
            // payload with spaces would keep only its last word.
            messages.add(item.msg.substring(item.msg.lastIndexOf(' ') + 1));
        }
        return messages;
    }

    protected static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog exists or the latest one is no longer showing.
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }
}
