package com.solretia.weenergies.screens.settings.user.notifications

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.UiModelResults
import app.data.live.PublisherLiveData
import arrow.core.Either
import com.solretia.weenergies.base.UIModelResult
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Publisher

/**
 * The notification settings' four categories for the selected account: Billing & payments, usage
 * and News & updates for every account, Outages for an account with electric service. A tap on a
 * category is sent on its subject (first to fourth, in that order), which opens its screen.
 */
class NotificationsLandingViewModel(accountsDataStore: AccountsDataStore) : BaseViewModel<NotificationsLandingViewModel>() {

    class Subjects {
        val firstSubject: PublishProcessor<UIModelResult<Unit>> = PublishProcessor.create()
        val secondSubject: PublishProcessor<UIModelResult<Unit>> = PublishProcessor.create()
        val thirdSubject: PublishProcessor<UIModelResult<Unit>> = PublishProcessor.create()
        val fourthSubject: PublishProcessor<UIModelResult<Unit>> = PublishProcessor.create()

        /** The chosen subject as live data for the screen. */
        fun <T> select(selector: Subjects.() -> Publisher<T>): PublisherLiveData<T> =
            PublisherLiveData(Flowable.defer { selector() })
    }

    val subjects = Subjects()

    private val account: Flowable<Either<DataError, Account>> = accountsDataStore.selectedAccount().replay(1).refCount()

    private fun enabledWhen(rule: (Account) -> Boolean): Flowable<UIModelResult<Boolean>> = account.map { result ->
        when (result) {
            is Either.Right -> Either.Right(rule(result.b))
            is Either.Left -> UiModelResults.toErrorResult(
                if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
    }

    val billingAndPaymentsEnabled = enabledWhen { true }
    val outagesEnabled = enabledWhen { it.hasElectricService }
    val usagesEnabled = enabledWhen { true }
    val newsAndUpdatesEnabled = enabledWhen { true }
}
