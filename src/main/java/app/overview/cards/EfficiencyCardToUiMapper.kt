/*
 * Turns an efficiency card state into EfficiencyCardUi, choosing the icon, title, message and
 * primary button from the card type, and the secondary button from how often the card was
 * deferred.
 */
package app.overview.cards

import com.solretia.weenergies.models.EnergyEfficiencyCardState
import com.solretia.weenergies.models.PromoteEfficiencyCard
import com.wecenergygroup.wps.R

class EfficiencyCardToUiMapper(
    val owner: EnergyEfficiencyCardViewModel
) : Function1<EnergyEfficiencyCardState, EnergyEfficiencyCardUi> {
  /**
   * For maxDeferCount 3, deferCount 0 or 1 shows ask_me_later and 2 shows dismiss. deferCount 3
   * never gets here, because EfficiencyCardFilter drops it first.
   */
  override fun invoke(it: EnergyEfficiencyCardState): EnergyEfficiencyCardUi =
      owner.run {
        // Offer deferring only while at least one more deferral remains after this one
        val deferTextId = if (it.deferCount < it.card.maxDeferCount - 1) R.string.ask_me_later else R.string.dismiss
        // Each when branches only on PromoteEfficiencyCard, so a new card type needs a branch
        // added in all four.
        EnergyEfficiencyCardUi(
            cardState = it,
            iconId = when (it.card) {
              is PromoteEfficiencyCard -> R.drawable.ic_leaf
            },
            title = when (it.card) {
              is PromoteEfficiencyCard -> R.string.usage_energy_efficiency_program_title
            },
            message = when (it.card) {
              is PromoteEfficiencyCard -> R.string.usage_energy_efficiency_program_description
            },
            primaryButton = when (it.card) {
              is PromoteEfficiencyCard -> R.string.learn_more
            },
            secondaryButton = deferTextId
        )
      }
}
