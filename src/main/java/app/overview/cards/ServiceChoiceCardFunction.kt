/*
 * Produces the service-choice card's result stream from a Boolean input. When the input is true, a
 * ServiceChoiceCardSupplier is handed to the view model's bindingStore. On invoke, the supplier
 * fetches the card state from serviceChoiceCardDataStore and routes it through
 * ServiceChoiceCardMapper. When the input is false, one ready value is emitted with no fetch.
 */
package app.overview.cards

import app.account.domain.DataError
import app.account.domain.dataModelSuccess
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.Flowable
import io.reactivex.functions.Function
import p.b.d
import r.a.Rx.n

class ServiceChoiceCardFunction(
    private val accountStreamMapper: AccountStreamMapper
) : (Boolean) -> Flowable<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>> {

    override fun invoke(shouldShowDeactivateNotice: Boolean): Flowable<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>> {
        return if (shouldShowDeactivateNotice) {
            accountStreamMapper.viewModel.bindingStore.load(
                ServiceChoiceCardSupplier(this)
            )
        } else {
            // Flowable.just emits this single value and completes, so no data store is contacted
            // on this path.
            Flowable.just(p.b.o_2.dataModelSuccess)
        }
    }

// region Nested Static Classes

    class ServiceChoiceCardSupplier(
        private val function: ServiceChoiceCardFunction
    ) : (() -> r.a.u_2<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>>) {

        override fun invoke(): r.a.u_2<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>> {
            // The data store is reached through the owning function's
            // accountStreamMapper.viewModel, read at each invoke.
            return function.accountStreamMapper.viewModel.serviceChoiceCardDataStore.fetchCardState()
                .n(ServiceChoiceCardMapper(this))
        }

        class ServiceChoiceCardMapper(private val supplier: ServiceChoiceCardSupplier)
            : Function<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>, p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>> {

            override fun apply(
                option: p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>
            ): p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>> {
                return option.d(DateSelection(this))
            }
        }
    }
// endregion
}
