/*
 * Predicate on a service choice status that returns its isEligible flag unchanged.
 */
package app.account.preferences

import com.solretia.weenergies.models.ServiceChoiceStatus

internal object ChoiceEnabledPredicate : (ServiceChoiceStatus) -> Boolean {
    override fun invoke(p1: ServiceChoiceStatus): Boolean {
        return p1.isEligible
    }
}
