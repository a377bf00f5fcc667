/*
 * Holds the SelveNex screen's state: accounts from accountsDataStore.currentAccount, the selected
 * input type, and the error streams that the reset actions push into. inputTypeProcessor starts at
 * SSN_FEIN, is changed by the select actions and feeds uiErrors through InputTypeErrorMapper, and
 * SubmitSelveNexAction reads its value on submit. Initializers and init run top to bottom, so
 * activationErrors already holds unitResult once the view model is built.
 */
package app.selvenex.model

import app.account.currentAccount
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import app.account.domain.dataModelSuccess
import app.analytics.forwarding.MainView
import app.analytics.MessageCategory
import app.base.BaseViewModel
import app.base.PublisherDeferrer
import app.base.unitResult
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import app.base.ErrorType

class SelveNexViewModel(
    accountsDataStore: AccountsDataStore,
    val profileDataStore: ProfileDataStore,
    val analyticsReporter: MainView,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val originLocation: MessageCategory?
) : BaseViewModel<SelveNexViewModel>() {

  internal val events = ViewEvents()

  class ViewEvents : PublisherDeferrer<ViewEvents>() {
    val ssnErrors: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
    val activationErrors: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
    val confirmationErrors: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
    val submitErrors: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
  }

  val accounts: Flowable<Either<DataError, Account>> = accountsDataStore.currentAccount(loadingSpinnerViewModel)

  /**
   * As a BehaviorProcessor, it hands a new subscriber, such as firstOrError in
   * SubmitSelveNexAction, the current input type at once.
   */
  val inputTypeProcessor: BehaviorProcessor<Either<DataError, InputType>> =
      BehaviorProcessor.createDefault(InputType.SSN_FEIN.dataModelSuccess)

  init {
    events.activationErrors.onNext(unitResult)
  }

  val uiErrors: Flowable<Either<ErrorType, InputType>> = inputTypeProcessor.map(InputTypeErrorMapper)

}
