/*
 * Toggles one add-on in the current add-on selection and publishes the resulting set to the view
 * model's add-on subject, so each invocation flips that add-on on or off. A failed selection
 * result publishes nothing.
 */
package app.servicechoice

import app.account.domain.DataError
import com.solretia.weenergies.models.ServiceOffering
import arrow.core.Either
import p.b.i

class AddOnToggleAction(private val viewModel: PlanEnrollmentViewModel, private val addOn: ServiceOffering) : (p.b.a<DataError, Set<ServiceOffering>>) -> Unit {
    override fun invoke(addOns: p.b.a<DataError, Set<ServiceOffering>>) {
        when (addOns) {
            is Either.Right -> {
                val currentAddOns = addOns.i

                // Set arithmetic keeps a single copy of each add-on. For example, {A, B} toggled
                // with B becomes {A}, and toggled with C becomes {A, B, C}.
                val updatedAddOns = if (currentAddOns.contains(addOn)) {
                    currentAddOns - addOn
                } else {
                    currentAddOns + addOn
                }
                viewModel.addOnsSubject.onNext(Either.Right(updatedAddOns))
            }
            // Failures leave the selection unchanged
            is Either.Left -> Unit
        }
    }
}
