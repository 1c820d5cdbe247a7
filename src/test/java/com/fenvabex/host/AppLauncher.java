/*
 * installManifestProviders is also what GameTestBase runs before every test. start resolves the
 * package's launcher activity through PackageManager, runs it to the resumed state with the launch
 * intent and lets posted work finish, then walks the window's view tree for texts and draws it
 * into a bitmap for the PNG.
 */
package com.fenvabex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's start, as Android does it: Robolectric creates the Application named by the manifest,
 * this creates the manifest's content providers and starts the MAIN/LAUNCHER activity, then prints
 * the texts on its screen and saves a PNG of it (target/start-screen.png).
 * Run: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /** Robolectric creates no manifest providers; create them the way Android would. */
    @SuppressWarnings("unchecked")
    public static void installManifestProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // create(info) hands each provider its manifest ProviderInfo, including its authority, and
        // runs its onCreate.
        for (ProviderInfo info : providers) {
            // Class.forName needs every declared provider class on the test classpath.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        installManifestProviders();
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own launcher activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first match; with no launcher activity get(0) throws and the test fails.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(context, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(info.activityInfo.name), launch).setup().get();
        // Runs callbacks posted during startup so the screen shows its settled state.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + info.activityInfo.name + ":");
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size; GraphicsMode NATIVE is what lets draw()
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Resolved against the working directory, which under Maven is the module root; the target
        // directory must already exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Depth-first: a view that is not VISIBLE is skipped along with all its children, and TextView
     * subclasses such as Button print under their own class name.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
