/*
 * Maps an AttachedProfile to its customerId, giving an empty string when that is null.
 */
package app.onboarding.account

import com.solretia.weenergies.models.AttachedProfile

private object AttachedProfileNameFunction : (AttachedProfile) -> String {
    override fun invoke(profile: AttachedProfile): String {
        return profile.customerId ?: ""
    }
}
