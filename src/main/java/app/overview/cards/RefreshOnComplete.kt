/*
 * Each subscribe call asks the EnergyEfficiencyCardViewModel's bindingStore to refresh.
 */
package app.overview.cards

class RefreshOnComplete(
    val owner: EnergyEfficiencyCardViewModel
) : r.a.d {
  override fun subscribe(it: r.a.c) {
    owner.bindingStore.refresh()
  }
}
