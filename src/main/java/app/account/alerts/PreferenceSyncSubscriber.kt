/*
 * After a successful preference sync, reports one analytics event per updated preference, labelled
 * from its type and tagged with the push channel. An error result reports nothing. The two numeric
 * arguments come from the first key/value of the update, depending on the position of its type.
 */
package app.account.alerts

import app.account.domain.DataError
import app.analytics.toAnalyticsLabel
import arrow.core.Either as Result
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import p.b.value

/**
 * Processes results from preference sync
 */
class PreferenceSyncSubscriber(private val owner: NotificationSetupViewModel) :
        (Result<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>) -> Unit {

    override fun invoke(p1: Result<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>) {
        when (p1) {
            is Result.Right -> {
                p1.value.forEach { updatePref ->
                    owner.analyticsReporter.trackNotificationPreference(updatePref.type.toAnalyticsLabel(), updatePref.type, NotificationChannel.PUSH,
                            when (updatePref.type.ordinal) {
                                // Only position 5 fills the first number; for example, a value of
                                // "25" is sent as 25. A missing key/value gives 0.
                                5 -> updatePref.keyValues?.get(0)?.value?.toInt()
                                        ?: 0
                                else -> 0
                            },
                            when (updatePref.type.ordinal) {
                                // Positions 0, 2 and 6 fill the second number in the same way.
                                // Every other type sends 0.
                                0, 2, 6 ->
                                    updatePref.keyValues?.get(0)?.value?.toInt() ?: 0
                                else -> 0
                            }
                    )
                }

            }
            is Result.Left -> Unit
        }
    }
}
