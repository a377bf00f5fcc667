/*
 * Holds the single ProtectionPlansCard object as the list of cards that ServiceChoiceRepository
 * builds states for.
 */
package account.repository

import com.solretia.weenergies.models.ProtectionPlansCard

internal object ProtectionPlanCatalog {

    val protectionPlans: List<ProtectionPlansCard> = listOf(ProtectionPlansCard)
}
