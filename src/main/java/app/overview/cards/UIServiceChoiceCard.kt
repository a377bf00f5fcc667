/*
 * Same shape as UIPromoteEnergyEfficiencyCard, but it carries a ServiceChoiceCardState.
 */
package app.overview.cards

import com.solretia.weenergies.models.ServiceChoiceCardState

data class UIServiceChoiceCard(
    val cardState: ServiceChoiceCardState,
    val iconId: Int,
    val title: Int,
    val message: Int,
    val primaryButton: Int,
    val secondaryButton: Int)
