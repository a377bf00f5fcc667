/*
 * Gives a preference's inputs value as its threshold, or the fallbackThreshold of the given
 * ThresholdFallbackMapper when inputs or its value is null.
 */
package app.onboarding.notifications

import com.solretia.weenergies.models.AccountPreference

class AccountThresholdResolver(
    private val fallbackThreshold: ThresholdFallbackMapper
) : (AccountPreference) -> Number {

    override operator fun invoke(preference: AccountPreference): Number {
        return preference.inputs?.value ?: fallbackThreshold.fallbackThreshold
    }

}
