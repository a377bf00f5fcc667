/*
 * Forwards each emitted amount to the parent's temporary value subject, then publishes it to the
 * parent's preference subject as a formatted dollar-amount success label.
 */
package app.notifications.preferences

import app.account.domain.toDataModel
import app.common.ResourceText
import com.wecenergygroup.wps.R
import io.reactivex.functions.Consumer
import app.base.uiModelSuccess

class AmountConsumer<T>(val parent: NotificationPreferencesViewModel) : Consumer<T> {
    override fun accept(item: T) {
        // Throws ClassCastException unless the item is an Int.
        val value = item as Int

        parent.tempValueSubject.onNext(value.toDataModel())

        parent.accountPreferenceSubject.onNext(ResourceText(R.string.notifications_dollar_amount_value, value)
            .uiModelSuccess)
    }
}
