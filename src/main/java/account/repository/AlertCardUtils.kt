/*
 * Holds alert-card helpers in the companion of a class that cannot be instantiated: a fixed list
 * of default cards and a counter of removable contacts.
 */
package account.repository

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.LorleToBillingCard
import com.solretia.weenergies.models.UsageAlertCard

class AlertCardUtils private constructor() {
    companion object {
        /**
         * The four card objects, kept in this order.
         */
        val defaultCards = listOf<ContextualCard>(
            LorleToBillingCard,
            GeneralAlertCard,
            OutageAlertCard,
            UsageAlertCard
        )


        /**
         * Returns the number of removable notification contacts across the preferences in [list]
         * that match [selector].
         */
        inline fun <T> countNotificationContacts(list: List<T>, selector: (T) -> Boolean): Int = list.filter(selector).sumBy listmatching@ {
            (it as AccountPreference).contacts?.filter { it.isRemovable }?.count() ?: 0
        }
    }
}
