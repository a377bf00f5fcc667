package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.functions.Function
import p.b.d

/**
 * Narrows the stored card states to the one card to show, by EligibleServiceChoiceFilter.
 */
class ServiceChoiceCardMapper(
    val model: ServiceChoiceCardViewModel
) : Function<p.b.a<DataError, List<ServiceChoiceCardState>>, p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>> {
  override fun apply(it: p.b.a<DataError, List<ServiceChoiceCardState>>): p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>> =
      it.d(EligibleServiceChoiceFilter(this))
}
