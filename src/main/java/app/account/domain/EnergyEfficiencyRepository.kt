/*
 * Declares loading an account's energy-efficiency card states and updating or removing a single
 * card state.
 */
package app.account.domain

import com.solretia.weenergies.models.EnergyEfficiencyCardState

interface EnergyEfficiencyRepository {
    fun getCardStates(accountId: String): r.a.u_2<p.b.a<DataError, List<EnergyEfficiencyCardState>>>
    fun updateCardState(cardState: EnergyEfficiencyCardState): r.a.b
    fun removeCardState(cardState: EnergyEfficiencyCardState): r.a.b
}
