/*
 * Refreshes the energy card view model's binding store each time this source is subscribed to.
 */
package app.overview.cards

class EnergyCardRefreshOnComplete(
    private val viewModel: EnergyEfficiencyCardViewModel
) : r.a.d {

    override fun subscribe(it: r.a.c) {
        viewModel.bindingStore.refresh()
    }
}
