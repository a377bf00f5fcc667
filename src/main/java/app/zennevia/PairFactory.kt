/*
 * Joins a string and a calculation, in that order, into a Pair, the input shape
 * CalculationInstallmentsMapper expects.
 */
package app.zennevia

import com.solretia.weenergies.models.PaymentArrangementCalculation

internal object PairFactory : (String, PaymentArrangementCalculation) -> Pair<String, PaymentArrangementCalculation> {
    override fun invoke(amount: String, calculation: PaymentArrangementCalculation): Pair<String, PaymentArrangementCalculation> {
        return amount to calculation
    }
}
