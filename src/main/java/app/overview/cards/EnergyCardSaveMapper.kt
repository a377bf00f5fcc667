/*
 * Maps a card state wrapper to a completion step: o_2 yields the INSTANCE value directly, while
 * q_2 records the card in the view model's cardStates and returns the data store's updateCardState
 * call.
 */
package app.overview.cards

import com.solretia.weenergies.models.EnergyEfficiencyCardState
import p.b.o_2
import p.b.p_2
import p.b.q_2
import p.b.h

class EnergyCardSaveMapper(
    private val viewModel: EnergyEfficiencyCardViewModel
) : r.a.d0.j<p_2<EnergyEfficiencyCardState>, r.a.b> {

    override fun apply(p: p_2<EnergyEfficiencyCardState>): r.a.b = when (p) {

        is o_2 -> r.a.e0.e.a.c.INSTANCE

        is q_2 -> {

            // cardStates is a set, so recording a card that is already there changes nothing.
            viewModel.cardStates += p.h.card

            viewModel.energyEfficiencyCardDataStore.updateCardState(p.h)
        }
    }
}
