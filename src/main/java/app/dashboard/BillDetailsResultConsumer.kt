package app.dashboard

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Bill
import io.reactivex.functions.Consumer

/**
 * The "pay-latest-bill" deep link: once the selected bill is known, the dashboard opens the payment
 * for it. No bill, or a failed load, leaves the dashboard where it is.
 */
class BillDetailsResultConsumer(private val viewModel: DashboardViewModel2) : Consumer<Either<DataError, Bill?>> {
    override fun accept(result: Either<DataError, Bill?>) {
        if (result is Either.Right && result.b != null) {
            viewModel.navigator.makePayment.onNext(Either.Right(Unit))
        }
    }
}
