package app.autopay.enrollment

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Enrolls the selected account in autopay with the chosen bank account. Without a bank account,
 * or when the selected account is not among the user's accounts, nothing is sent.
 */
class CardMethodMapper(private val viewModel: AutopayViewModel) :
    Function<Either<DataError, Pair<CaAccounts, AutopayBankAccount?>>, Single<Either<DataError, Any>>> {
    override fun apply(result: Either<DataError, Pair<CaAccounts, AutopayBankAccount?>>): Single<Either<DataError, Any>> =
        when (result) {
            is Either.Left -> Single.just(result)
            is Either.Right -> {
                val (accounts, bankAccount) = result.b
                viewModel.currentAccount.firstOrError().flatMap { current ->
                    val account = (current as? Either.Right)?.b?.let { selected -> accounts.firstOrNull { it.id == selected.id } }
                    if (account == null || bankAccount == null) Single.just<Either<DataError, Any>>(Either.Left(DataError.NoResult))
                    else viewModel.paymentOptionsDataStore.enrollAutopay(account.id, bankAccount)
                }
            }
        }
}
