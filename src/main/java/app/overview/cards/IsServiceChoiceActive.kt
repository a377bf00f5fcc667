/*
 * Reduces a ServiceChoiceStatus to its isEligible flag; ServiceChoiceStatusMapper applies it.
 */
package app.overview.cards

import com.solretia.weenergies.models.ServiceChoiceStatus

object IsServiceChoiceActive: (ServiceChoiceStatus) -> Boolean {
    override fun invoke(it: ServiceChoiceStatus) = it.isEligible
}
