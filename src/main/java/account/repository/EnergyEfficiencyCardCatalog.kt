/*
 * Fixed list of energy efficiency cards for which the repository builds states.
 */
package account.repository

import com.solretia.weenergies.models.PromoteEfficiencyCard

object EnergyEfficiencyCardCatalog {
    val cards = listOf(PromoteEfficiencyCard)
}
