/*
 * Invoking this no-argument action emits UiModelResults.unitResult on the voidResults stream of
 * the add-card fragment's refreshViewModel events.
 */
package app.paymentmethods

import app.base.UiModelResults
import com.solretia.weenergies.screens.carddetail.AddCardFragment

class AddCardSuccessAction(private val fragment: AddCardFragment) : () -> Unit {
    override fun invoke() { fragment.refreshViewModel.events.voidResults.onNext(UiModelResults.unitResult) }
}
