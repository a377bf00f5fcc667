/*
 * Display data for a promote energy card, pairing its source EnergyEfficiencyCardState with Int
 * icon, text and button values.
 */
package app.overview.cards

import com.solretia.weenergies.models.EnergyEfficiencyCardState

data class UIPromoteEnergyEfficiencyCard(
    val cardState: EnergyEfficiencyCardState,
    val iconId: Int,
    val title: Int,
    val message: Int,
    val primaryButton: Int,
    val secondaryButton: Int)
