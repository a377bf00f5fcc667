/*
 * Combines an account number with its list of preference updates into a Pair, in the order
 * PreferenceUpdateMapper reads as first and second.
 */
package app.account.alerts

import com.solretia.weenergies.models.PatchAccountPreferencesRequest

/**
 * (accountNumber, preference updates) -> Pair<accountNumber, preference updates>
 */
object PreferencePairFactory : Function2<String, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>, Pair<String,
        List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>> {
    override fun invoke(p1: String, p2: List<PatchAccountPreferencesRequest.ModifyPreferenceDto>): Pair<String,
            List<PatchAccountPreferencesRequest.ModifyPreferenceDto>> {
        return Pair(p1, p2)
    }
}
