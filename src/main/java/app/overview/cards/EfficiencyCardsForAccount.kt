/*
 * Loads the efficiency cards to show for an account. invoke hands an EfficiencyCardsLoader to the
 * view model's bindingStore.load rather than fetching directly. Each time the loader is invoked,
 * it asks energyEfficiencyCardDataStore for that account's card states. EfficiencyCardsMapper then
 * gives EfficiencyCardFilter to the result's d, so the list becomes a p.b.p_2 of the states that
 * pass the filter. The nested owner fields let the filter reach the view model.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.EnergyEfficiencyCardState
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.d

class EfficiencyCardsForAccount(
    val owner: EnergyEfficiencyCardViewModel.AccountCardStateMapper
) : Function1<String, Flowable<p.b.a<DataError, p.b.p_2<EnergyEfficiencyCardState>>>> {
  override fun invoke(accountId: String): Flowable<p.b.a<DataError, p.b.p_2<EnergyEfficiencyCardState>>> =
      owner.viewModel.run {
        // The loader is passed as a function, so bindingStore.load decides when the store fetch
        // actually runs.
        bindingStore.load(EfficiencyCardsLoader(this@EfficiencyCardsForAccount, accountId))
      }

  class EfficiencyCardsLoader(
      val owner: EfficiencyCardsForAccount,
      val accountId: String
  ) : Function0<Single<p.b.a<DataError, p.b.p_2<EnergyEfficiencyCardState>>>> {
    /**
     * A fresh getCardStates call is made for accountId on every invocation.
     */
    override fun invoke(): Single<p.b.a<DataError, p.b.p_2<EnergyEfficiencyCardState>>> = owner.owner.viewModel.run {
      energyEfficiencyCardDataStore.getCardStates(accountId)
          .map(EfficiencyCardsMapper(this@EfficiencyCardsLoader))
    }

    class EfficiencyCardsMapper(
        val owner: EfficiencyCardsLoader
    ) : Function<p.b.a<DataError, List<EnergyEfficiencyCardState>>, p.b.a<DataError, p.b.p_2<EnergyEfficiencyCardState>>> {
      /**
       * The DataError type is kept as is, and only the list is replaced by the filtered p.b.p_2.
       */
      override fun apply(it: p.b.a<DataError, List<EnergyEfficiencyCardState>>): p.b.a<DataError, p.b.p_2<EnergyEfficiencyCardState>> =
          it.d(EfficiencyCardFilter(this))
    }
  }
}
