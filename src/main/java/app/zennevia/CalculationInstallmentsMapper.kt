/*
 * Asks the arrangement data store, reached through the stream mapper's view model, to create a
 * payment arrangement from the pair's string and the calculation's schedule.
 */
package app.zennevia

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementCalculation
import io.reactivex.Single
import p.b.a

internal class CalculationInstallmentsMapper(
    private val streamMapper: CalculationStreamMapper
) : kotlin.jvm.functions.Function1<Pair<String, PaymentArrangementCalculation>, Single<a<DataError, Unit>>> {

    override fun invoke(pair: Pair<String, PaymentArrangementCalculation>): Single<a<DataError, Unit>> {
        val single = streamMapper.viewModel.payArrangementDataStore.createPaymentArrangement(
            pair.first,
            pair.second.paymentSchedule ?: emptyList()
        )
        return single
    }
}
