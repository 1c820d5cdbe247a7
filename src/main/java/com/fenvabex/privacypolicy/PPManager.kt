/*
 * Keeps the user's privacy-policy answer in a memory field backed by a private preferences file,
 * so init must load it before status or alreadyAuthorized reflect a stored choice. update changes
 * both copies and then notifies the single registered callback.
 */
package com.fenvabex.privacypolicy

import android.content.Context
import android.content.SharedPreferences

object PPManager {
    private const val KEY_STATUS = "privacy_policy_status"
    /**
     * 未同意;用户头一次打开游戏,或者取消授权，下次再次打开游戏时状态
     */
    const val POLICY_UNKNOWN: Int = 0
    /**
     * 用户已经同意政策
     */
    const val POLICY_GRANTED: Int = 1
    /**
     * 用户不同意政策
     */
    const val POLICY_DENIED: Int = 2

    private var callback: Callback? = null

    @JvmStatic
    var status = POLICY_UNKNOWN
        private set

    @JvmStatic
    fun alreadyAuthorized(): Boolean {
        return status == POLICY_GRANTED
    }

    fun init(context: Context) {
        status = getSharePreference(context).getInt(KEY_STATUS, POLICY_UNKNOWN)
    }

    fun setUpdateCallback(callback: Callback? = null) {
        this.callback = callback
    }

    /**
     * Memory is set first, so the callback and later reads see the new value without waiting for
     * the asynchronous apply.
     */
    internal fun update(context: Context, value: Int) {
        status = value
        getSharePreference(context).edit().putInt(KEY_STATUS, status).apply()
        callback?.onUpdate(status)
    }

    /**
     * Only the stored key is removed; status keeps its value until the next init reads it back as
     * POLICY_UNKNOWN.
     */
    internal fun reset(context: Context) {
        getSharePreference(context).edit().remove(KEY_STATUS).apply()
    }

    private fun getSharePreference(context: Context): SharedPreferences {
        return context.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE)
    }

    interface Callback {
        fun onUpdate(status: Int)
    }
}
