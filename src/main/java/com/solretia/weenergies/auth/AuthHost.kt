package com.solretia.weenergies.auth

import android.app.Activity
import androidx.browser.customtabs.CustomTabsIntent
import app.api.BrowserLauncher

/**
 * A screen that starts the OpenID flows itself (the landing screen): it names its activity and
 * custom tab by functions, and is the [BrowserLauncher] the OpenID manager is built with.
 */
interface AuthHost : BrowserLauncher {

    fun activity(): Activity

    fun customTabsIntent(): CustomTabsIntent?

    override val activity: Activity
        get() = activity()

    override fun buildCustomTabsIntent(): CustomTabsIntent? = customTabsIntent()

    companion object {
        /** A plain custom tab for [activity]. */
        fun defaultCustomTabsIntent(activity: Activity): CustomTabsIntent =
            CustomTabsIntent.Builder().build()
    }
}
