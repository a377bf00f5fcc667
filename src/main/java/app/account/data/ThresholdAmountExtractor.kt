/*
 * Reads the dollar threshold from the first usage-threshold preference. Only that first match is
 * checked, and the result is null if there is none, it has no contacts, or its input value is
 * missing.
 */
package app.account.data

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

internal object ThresholdAmountExtractor : (List<AccountPreference>) -> Double? {
	override fun invoke(preferences: List<AccountPreference>): Double? = preferences.firstOrNull { it.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT }?.takeIf { !it.contacts.isNullOrEmpty() }?.inputs?.value?.toDouble()
}
