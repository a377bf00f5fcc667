/*
 * Maps a calculation result to the Single that creates the arrangement, handing success values to
 * a CalculationInstallmentsMapper built around this mapper so that it can reach the view model.
 */
package app.zennevia

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.PaymentArrangementCalculation
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.a

internal class CalculationStreamMapper(
    val viewModel: PaymentArrangementViewModel
) : Function<a<DataError, Pair<String, PaymentArrangementCalculation>>, Single<a<DataError, Unit>>> {
    override fun apply(result: a<DataError, Pair<String, PaymentArrangementCalculation>>): Single<a<DataError, Unit>> {
        val mapper = CalculationInstallmentsMapper(this)
        return result.flatMapSingle(onSuccess = mapper::invoke)
    }
}
