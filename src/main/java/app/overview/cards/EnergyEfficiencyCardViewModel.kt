/*
 * Holds the energy efficiency card for the selected account. Each selected-account emission
 * refreshes the binding store. observeCardStates fetches card states per account through
 * AccountCardStateMapper, copies each successful one into cardStateSubject and maps results to UI
 * cards or error results. Refresh actions later read cardStateSubject and write through the data
 * store, recording touched cards in cardStates.
 */
package app.overview.cards

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.EnergyEfficiencyRepository
import app.account.domain.flatMapFlowable
import app.analytics.forwarding.MainView
import io.reactivex.rxkotlin.plusAssign
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.EnergyEfficiencyCard
import com.solretia.weenergies.models.EnergyEfficiencyCardState
import arrow.core.Either
import p.b.i
import p.b.c
import r.a.Rx.D
import r.a.Rx.G
import r.a.Rx.k
import r.a.Rx.v
import app.base.UiModelResults

class EnergyEfficiencyCardViewModel(
    val analyticsReporter: MainView,
    val energyEfficiencyCardDataStore: EnergyEfficiencyRepository,
    val accountsDataStore: AccountsDataStore
) : BaseViewModel<EnergyEfficiencyCardViewModel>() {

    /**
     * Cards whose state EnergyCardSaveMapper or EnergyCardUpdateMapper has written; as a set it
     * keeps each card once.
     */
    val cardStates = mutableSetOf<EnergyEfficiencyCard>()
    /**
     * Receives each successfully fetched card state from observeCardStates so that
     * PromoteCardRefreshAction can read it.
     */
    val cardStateSubject = r.a.f0.a.create<p.b.p_2<EnergyEfficiencyCardState>>()

    val events = EnergyCardEvents()

    /**
     * Runs at construction, so the refresh subscription exists before anyone calls
     * observeCardStates.
     */
    init {

        // Refresh whenever the selected account emits
        disposables += accountsDataStore.selectedAccount()
            .D({ bindingStore.refresh() }, r.a.e0.b.a.e_4, r.a.e0.b.a.c, r.a.e0.e.b.j0.INSTANCE)
    }

    /**
     * Left errors from the account lookup pass through without touching cardStateSubject and end
     * up as error results.
     */
    fun observeCardStates(): r.a.f<p.b.a<ErrorType, p.b.p_2<UIPromoteEnergyEfficiencyCard>>> {

        return accountsDataStore.selectedAccount()
            .G(AccountCardStateMapper(this))
            .doOnNext({

                // Side effect only: Right states are pushed to cardStateSubject, while Left values
                // are left for the mapping below.
                when (it) {

                    is Either.Right -> cardStateSubject.onNext(it.i)
                    is Either.Left -> Unit
                }
            })
            .k()
            .v {

                when (it) {

                    is Either.Right -> {

                        // EfficiencyCardToUiMapper turns the card state into a
                        // UIPromoteEnergyEfficiencyCard, keeping the Right wrapper.
                        Either.Right(it.i.c(EfficiencyCardToUiMapper(this)))
                    }

                    is Either.Left -> UiModelResults.toErrorResult(
                        if (it.i is DataError.NetworkError) {
                            ErrorType.NoInternetConnectionError
                        } else {
                            ErrorType.GeneralError
                        }
                    )
                }
            }
    }

    /**
     * Event channels for the card's fragment, each carrying error-or-value results.
     */
    class EnergyCardEvents : PublisherDeferrer<EnergyCardEvents>() {

        /**
         * PromoteCardResetAction feeds this with unitResult.
         */
        val refreshRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val messageRequests = LatestValueProcessor.create<p.b.a<ErrorType, ResourceText>>()
    }

    /**
     * Passes only the account id of the Either, not the whole Account, to
     * EfficiencyCardsForAccount through flatMapFlowable.
     */
    class AccountCardStateMapper(
        val viewModel: EnergyEfficiencyCardViewModel
    ) : r.a.d0.j<p.b.a<DataError, Account>, r.a.f<p.b.a<DataError, p.b.p_2<EnergyEfficiencyCardState>>>> {

        override fun apply(it: p.b.a<DataError, Account>) = it.map(Account::id).flatMapFlowable(onSuccess = EfficiencyCardsForAccount(this))
    }
}
