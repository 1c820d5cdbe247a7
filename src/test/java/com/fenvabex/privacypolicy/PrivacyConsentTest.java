/*
 * Tests PrivacyPolicyActivity, the launcher screen that asks for privacy consent, stores the
 * answer as an int in the "privacy_policy" preferences and then opens the splash or closes. A
 * stored grant, once the Application is created again, skips the dialog and goes straight on. A
 * launch where the activity is not the task root also skips the dialog but starts nothing. The
 * policy text carries clickable spans that open the browser.
 */
package com.fenvabex.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fenvabex.GameTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PrivacyConsentTest extends GameTestBase {

    private static ActivityController<PrivacyPolicyActivity> launch() {
        // The MAIN/LAUNCHER intent makes each start look like a launch from the home screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, intent);
    }

    private static int storedStatus() {
        // Returns -1 when no status is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("privacy_policy", Context.MODE_PRIVATE)
                .getInt("privacy_policy_status", -1);
    }

    @Test
    public void agreeSavesGrantAndOpensSplash() {
        PrivacyPolicyActivity activity = launch().setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.findViewById(R.id.tv_ok).performClick();

        assertEquals(PPManager.POLICY_GRANTED, storedStatus());
        // The splash is opened by its action string rather than by class.
        assertEquals("com.fenvabex.game.splash_activity", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void denySavesDenialAndCloses() {
        PrivacyPolicyActivity activity = launch().setup().get();
        activity.findViewById(R.id.tv_no).performClick();

        assertEquals(PPManager.POLICY_DENIED, storedStatus());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedGrantSkipsTheDialogOnTheNextLaunch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_policy", Context.MODE_PRIVATE)
                .edit().putInt("privacy_policy_status", PPManager.POLICY_GRANTED).commit();
        // The next launch starts a new process: the Application is created again.
        RuntimeEnvironment.getApplication().onCreate();

        PrivacyPolicyActivity activity = launch().setup().get();
        assertNull(activity.findViewById(R.id.tv_ok));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchFromAnotherAppSkipsTheDialog() {
        ActivityController<PrivacyPolicyActivity> controller = launch();
        // Set before setup() so it already holds during the lifecycle calls setup() runs.
        shadowOf(controller.get()).setIsTaskRoot(false);
        PrivacyPolicyActivity activity = controller.setup().get();

        assertNull(activity.findViewById(R.id.tv_ok));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenTheBrowser() {
        PrivacyPolicyActivity activity = launch().setup().get();
        TextView content = activity.findViewById(R.id.tv_url_content);
        Spanned text = (Spanned) content.getText();

        // Offsets 6 and 13 fall inside the two link spans of the text; the first opens the privacy
        // policy page and the second the terms of use, each as an ACTION_VIEW intent.
        text.getSpans(6, 7, ClickableSpan.class)[0].onClick(content);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://www.company.example/showPrivacyPolicyZh", policy.getDataString());

        text.getSpans(13, 14, ClickableSpan.class)[0].onClick(content);
        assertEquals("https://www.company.example/terms_of_use_zh.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
