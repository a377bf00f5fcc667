package app.selvenex.model

import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import app.analytics.MessageCategory
import app.analytics.forwarding.MainView
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.Single

/** The submit steps under the names SubmitSelveNexAction and PairValidator use. */
typealias SubmitRequestMapper = ErrorMapper
typealias SubmitResultMapper = ValidationMapper
typealias SubmitResultHandler = ResultForwarder
typealias InputPairMapper = AccountTypeMapper

/** The validator that AccountTypeMapper reaches the view model through. */
typealias ContractsViewModel = PairValidator

internal val PairValidator.parent get() = validator
val ValidationMapper.viewModel get() = repository

/** The validation outcomes: a pass shows the confirmation step, a fail marks the field. */
val SelveNexViewModel.ViewEvents.validationResult get() = ssnErrors

/** Upgrades the account's access with the entered SSN/FEIN digits or activation code. */
fun ProfileDataStore.selveNex(validationCode: String, customerId: String) = upgradeAccount(validationCode, customerId)

/** The increase access submit tap ("final enroll"), reported with the screen it was opened from. */
fun MainView.tapSelveNexLink(origin: MessageCategory?) = showSchedule(origin)

/** The account that an increase access request is made for. */
class SelveNexAccountService(private val accounts: Flowable<Either<DataError, Account>>) {

    /** The current selected account, once. */
    fun validate(): Single<Either<DataError, Account>> = accounts.firstOrError()
}

val SelveNexViewModel.accountService get() = SelveNexAccountService(accounts)
