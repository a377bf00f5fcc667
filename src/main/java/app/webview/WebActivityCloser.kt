/*
 * Function object that finishes the given WebActivity, closing that screen.
 */
package app.webview

import com.solretia.weenergies.screens.web.WebActivity

class WebActivityCloser(private val activity: WebActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
