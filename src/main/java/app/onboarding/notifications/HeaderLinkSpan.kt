/*
 * Clickable span that forwards taps to the header view's insetClickListener; a tap does nothing
 * when that listener is null. The position argument is not stored.
 */
package app.onboarding.notifications

import android.text.style.ClickableSpan
import android.view.View
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingHeaderView

class HeaderLinkSpan(
    private val header: NotificationOnboardingHeaderView,
    position: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        header.insetClickListener?.invoke()
    }
}
