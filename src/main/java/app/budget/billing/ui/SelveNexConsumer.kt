/*
 * Reacts to a boolean by emitting UiModelResults.unitResult on the fragment's view model
 * selveNexSubject, but only when the value is true.
 */
package app.budget.billing.ui

import app.base.UiModelResults
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingInfoCarouselFragment
import io.reactivex.functions.Consumer

class SelveNexConsumer(
    private val fragment: BudgetBillingInfoCarouselFragment,
) : Consumer<Boolean> {
    override fun accept(selveNex: Boolean) {
        // The view model is read from the fragment on each call and is not stored.
        val viewModel = fragment.refreshViewModel

        // A false value emits nothing.
        if (selveNex) {
            viewModel.events.selveNexSubject.onNext(UiModelResults.unitResult)
        }
    }
}
