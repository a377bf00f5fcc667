/*
 * Groups notification types into categories; each entry holds a fixed list of types, and
 * contains() tells whether a given type belongs to that entry.
 */
package app.ui.model

import app.analytics.CollectionUtils
import com.solretia.weenergies.models.NotificationType

enum class NotificationCategory(
    private val notificationTypes: List<NotificationType>
) {
    /**
     * The only category with several types; the other three each hold a single type.
     */
    BILLING_AND_PAYMENTS(listOf(
        NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT,
        NotificationType.BILL_READY,
        NotificationType.BILL_DUE,
        NotificationType.BILL_DUE_DATE_APPROACHING,
        NotificationType.APP_REMINDER,
        NotificationType.BILLING_ADJUSTMENT,
        NotificationType.PAYMENT_PROCESSED
    )),

    OUTAGES(CollectionUtils.listOfSingle(
        NotificationType.OUTAGE_ALERT
    )),

    USAGES(CollectionUtils.listOfSingle(
        NotificationType.SCHEDULED_USAGE_SUMMARY
    )),

    NEWS_AND_UPDATES(CollectionUtils.listOfSingle(
        NotificationType.NEWS_UPDATES
    ));

    /**
     * Does a linear search of this entry's list, so a type listed under no entry gets false from
     * every category.
     */
    fun contains(type: NotificationType): Boolean {
        return notificationTypes.contains(type)
    }
}
