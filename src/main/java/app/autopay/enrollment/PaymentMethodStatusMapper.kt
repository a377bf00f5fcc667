/*
 * Handles a selected payment method and holds the AccountSelectionMapper so it can reach the
 * enrollment view model. For bank card types, it takes the first accountIdOverride value and
 * passes it through flatMapSingle to a BankAccountStatusLoader bound to that method. A non-bank or
 * null cardType gets an immediate NoResult data model error, and accountIdOverride is not
 * subscribed in that case.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.account.domain.dataModelError
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.Single
import io.reactivex.functions.Function

class PaymentMethodStatusMapper(val mapper: AccountSelectionMapper) :
    Function1<PaymentMethod, Single<p.b.a<DataError, Any>>> {
    /**
     * Loads the bank account status for the selected account; other payment methods give no result.
     */
    override fun invoke(bankAccount: PaymentMethod): Single<p.b.a<DataError, Any>> =
        if (bankAccount.cardType?.isBank() == true) {
            mapper.viewModel.accountIdOverride.firstOrError().flatMap(
                object : Function<p.b.a<DataError, String>, Single<p.b.a<DataError, Any>>> {
                    override fun apply(t: p.b.a<DataError, String>): Single<p.b.a<DataError, Any>> {
                        return t.flatMapSingle(BankAccountStatusLoader(mapper.viewModel, bankAccount))
                    }

                }
            )

        } else {
            Single.just(DataError.NoResult.dataModelError<Any>())
        }
}
