/*
 * Handles a tap on the budget billing card by logging analytics, then emitting a unit result on
 * the card's click stream.
 */
package app.payment.summary

import app.base.UiModelResults
import com.solretia.weenergies.screens.paymentoptions.BudgetBillingCardFragment

class BudgetBillingCardAction(private val fragment: BudgetBillingCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.also {
            it.analyticsReporter.trackBudgetBillingCardClicked()
            it.events.budgetBillingCardClicks.onNext(UiModelResults.unitResult)
        }
    }
}
