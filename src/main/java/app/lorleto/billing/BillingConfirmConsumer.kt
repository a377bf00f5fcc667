/*
 * Handles the value the billing activity emits after its confirm prompt: true starts unenrollment
 * through loadEnrollment(false) and passes the result to UnenrollConfirmationHandler, while false
 * does nothing.
 */
package app.lorleto.billing

import app.analytics.CollectionUtils
import com.solretia.weenergies.screens.lorleto.LorleToBillingActivity
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy

internal class BillingConfirmConsumer(
    private val activity: LorleToBillingActivity
) : Consumer<Any> {

    public override fun accept(v: Any) {
        // The value must be a Boolean; any other type makes this cast throw ClassCastException
        // before anything else runs.
        val confirmed = v as Boolean
        val viewModel = activity.viewModel
        // Unenroll once the user has confirmed
        if (confirmed) {
            val disposables = viewModel.disposables
            val unenrollment = viewModel.loadEnrollment(false).subscribeBy(
                onSuccess = UnenrollConfirmationHandler(viewModel)
            )
            CollectionUtils.plusAssign(disposables, unenrollment)
        }
    }
}
