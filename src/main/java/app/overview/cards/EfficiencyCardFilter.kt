/*
 * Builds the predicate for efficiency card states and passes it with the list to p.b.x.d.a.a.a. A
 * state passes only when all three hold: it is not marked done, its deferCount is below its card's
 * maxDeferCount, and its card is not in the view model's cardStates. With maxDeferCount 3,
 * deferCount 2 passes and deferCount 3 fails.
 */
package app.overview.cards

import com.solretia.weenergies.models.EnergyEfficiencyCardState

class EfficiencyCardFilter(
    val owner: EfficiencyCardsForAccount.EfficiencyCardsLoader.EfficiencyCardsMapper
) : Function1<List<EnergyEfficiencyCardState>, p.b.p_2<EnergyEfficiencyCardState>> {
  override fun invoke(cardStates: List<EnergyEfficiencyCardState>): p.b.p_2<EnergyEfficiencyCardState> =
      p.b.x.d.a.a.a(cardStates) { card: EnergyEfficiencyCardState ->
        val viewModel = owner.owner.owner.owner.viewModel
        !card.isMarkedAsDone && card.deferCount < card.card.maxDeferCount && card.card !in viewModel.cardStates
      }
}
