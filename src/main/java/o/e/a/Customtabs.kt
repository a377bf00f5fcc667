// Joins o.e.a (shrunk androidx.browser.customtabs) to the real browser classes.
package o.e.a

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent

typealias b = CustomTabsIntent

val CustomTabsIntent.a: Intent get() = intent
