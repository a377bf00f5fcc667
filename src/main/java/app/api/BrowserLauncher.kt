package app.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import com.solretia.weenergies.models.DeepLink

/**
 * The screen that opens the OpenID pages and receives their answer: [createIntent] is the intent
 * that the answer is delivered with.
 */
interface BrowserLauncher {

    val activity: Activity

    fun createIntent(context: Context, path: DeepLink): Intent

    /** The custom tab the pages open in. */
    fun buildCustomTabsIntent(): CustomTabsIntent? = CustomTabsIntent.Builder().build()
}
