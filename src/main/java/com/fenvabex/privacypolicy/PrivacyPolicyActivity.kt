/*
 * Shows a privacy-policy consent screen before the game's next activity and routes on the answer
 * stored in PPManager. onCreate first sets orientation and stores the intent extras. It then
 * passes straight through when the activity is a relaunch on top of an existing task or consent
 * was already granted. Otherwise it builds two tappable links, and the agree and deny buttons
 * record the choice; only agreeing starts the next activity. Immersive mode is reapplied on start
 * and on every focus change.
 */
package com.fenvabex.privacypolicy

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class PrivacyPolicyActivity  : AppCompatActivity() {


    companion object {
        private const val PRIVACY_POLICY_URL = "https://www.company.example/showPrivacyPolicyZh"
        private const val USER_AGREEMENT_URL = "https://www.company.example/terms_of_use_zh.html"
        /**
         * Replaced with the launching intent's extras in each onCreate; null when that intent had
         * none.
         */
        @JvmStatic
        var extras: Bundle? = null
    }

    /**
     *  屏蔽系统字体大小
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        // Resets the scale on the shared configuration, so text keeps its unscaled size; later
        // calls find 1.0 and skip the update.
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            val configuration = resources.configuration
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenOrientation()
        extras = intent.extras
        // A relaunch is passed on to the next activity only when it carried extras; without them
        // the activity just closes.
        if (launcherFromOtherApp()) {
            Log.w("WJUtils#Privacy", "Launch from other app. skip")
            if (extras != null) {
                toNextActivity()
            }
            finish()
            return
        }
        // Relies on PPManager.init having loaded the stored status before this point; otherwise
        // the check sees POLICY_UNKNOWN and the screen is shown again.
        if( PPManager.alreadyAuthorized()){
            toNextActivity()
            finish()
            return
        }

        setContentView(R.layout.activity_privacy)

        // Handle urls
        val tvUrlContent = findViewById<TextView>(R.id.tv_url_content)
        tvUrlContent.movementMethod = LinkMovementMethod.getInstance()
        // Hides the tap highlight on the links.
        tvUrlContent.highlightColor = Color.TRANSPARENT
        // The span offsets below are fixed character positions in this string, so 6 to 12 and 12
        // to 18 must match where the link words sit in every translation of the resource.
        val ss = SpannableString(getString( R.string.privacy_text_url_content))
        ss.setSpan(object: ClickableSpan() {
            override fun onClick(view: View) {
                openWebView(PRIVACY_POLICY_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = this@PrivacyPolicyActivity.resources.getColor(R.color.privacy_hyperlink_color)
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(object: ClickableSpan() {
            override fun onClick(view: View) {
                openWebView(USER_AGREEMENT_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = this@PrivacyPolicyActivity.resources.getColor(R.color.privacy_hyperlink_color)
            }
        }, 12, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tvUrlContent.text = ss

        // Click agree button
        val btnGranted: TextView = findViewById(R.id.tv_ok)
        btnGranted.setOnClickListener(View.OnClickListener {
            userGranted()
        })
        val tvUserDenied: TextView = findViewById(R.id.tv_no)
        // Adds underline to the existing paint flags instead of replacing them.
        tvUserDenied.paint.flags = tvUserDenied.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        tvUserDenied.setOnClickListener(View.OnClickListener {
            userDenied()
        })
    }

    override fun onStart() {
        super.onStart()
        hideWindowNavigationBar()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideWindowNavigationBar()
    }

    private fun setScreenOrientation() {
        // Reads the game_orientation meta-data; any value containing landscape in any letter case,
        // such as sensorLandscape, locks the screen to landscape, and anything else leaves the
        // manifest setting.
        val applicationInfo = packageManager.getApplicationInfo(
            this.packageName,
            PackageManager.GET_META_DATA
        )
        val params = applicationInfo.metaData
        if (params != null) {
            val gameOrientation = params.getString("game_orientation", null)
            if (gameOrientation != null && gameOrientation.contains("landscape", true)) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    private fun toNextActivity(bundle: Bundle? = null) {
        try {
            // This is an implicit intent with action "<packageName>.splash_activity". If nothing
            // resolves it, startActivity throws and com.fenvabex.AppActivity is started by class name
            // instead.
            val intent = Intent(packageName + ".splash_activity");
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(this, Class.forName("com.fenvabex.AppActivity"))
            startActivity(intent)
        }
    }

    private fun openWebView(strUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(strUrl)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun userDenied() {
        // Denying records the choice and closes the screen without starting the next activity.
        PPManager.update(this, PPManager.POLICY_DENIED)
        finish()
    }

    private fun userGranted() {
        // Status is saved before navigation, so the next launch passes straight through this
        // screen.
        PPManager.update(this, PPManager.POLICY_GRANTED)
        toNextActivity()
        finish()
    }


    private fun hideWindowNavigationBar() {
        // The immersive sticky flag needs API 19; earlier versions keep the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val decorView = window.decorView
            // Hide the navigation bar.
            val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or // Lets the app lay out behind the status bar with a stable layout.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = uiOptions
        }
    }

    private fun launcherFromOtherApp(): Boolean {
        // True only when this activity is not the task root and the intent is MAIN with LAUNCHER,
        // for example a launcher tap that lands on a task already running other activities.
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                return true
            }
        }
        return false
    }

}
