/*
 * Handles an add-on tap on the plan detail screen by taking one value from the view model's
 * addOnsSubject and passing it to AddOnToggleAction.
 */
package app.servicechoice

import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanDetailFragment
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

internal class AddOnSelectionHandler(private val fragment: ServiceChoicePlanDetailFragment) : (ServiceOffering) -> Unit {

    override fun invoke(addOn : ServiceOffering) {
        fragment.viewModel.run {
            // firstOrError takes a single emission, so each tap acts once; the subscription is
            // kept in disposables for later disposal.
            disposables += addOnsSubject.firstOrError().subscribeBy(onSuccess = AddOnToggleAction(this, addOn))
        }
    }
}
