/*
 * Marks the account as SMART when any preference is a scheduled usage summary notification, and
 * TRADITIONAL otherwise, including when the list is empty.
 */
package app.account.data

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.MeterType
import com.solretia.weenergies.models.NotificationType

internal object MeterTypeResolver : (List<AccountPreference>) -> MeterType {
	override fun invoke(preferences: List<AccountPreference>): MeterType = if (preferences.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY }) MeterType.SMART else MeterType.TRADITIONAL
}
