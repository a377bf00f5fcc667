/*
 * Same shape as EnergyCardSaveMapper, except that the q_2 branch returns the data store's
 * removeCardState call after adding the card to cardStates.
 */
package app.overview.cards

import com.solretia.weenergies.models.EnergyEfficiencyCardState
import p.b.o_2
import p.b.p_2
import p.b.q_2
import p.b.h

class EnergyCardUpdateMapper(
    private val viewModel: EnergyEfficiencyCardViewModel
) : r.a.d0.j<p_2<EnergyEfficiencyCardState>, r.a.b> {

    override fun apply(p: p_2<EnergyEfficiencyCardState>): r.a.b = when (p) {

        is o_2 -> r.a.e0.e.a.c.INSTANCE

        is q_2 -> {

            viewModel.cardStates += p.h.card

            viewModel.energyEfficiencyCardDataStore.removeCardState(p.h)
        }
    }
}
