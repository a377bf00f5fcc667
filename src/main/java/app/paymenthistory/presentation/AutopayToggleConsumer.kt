/*
 * Reacts to a Boolean from an RxJava stream by emitting a unit result on the view model's
 * toggleSubject. When the value is true, it also emits one on refreshSubject right after, so only
 * a true value asks for a refresh.
 */
package app.paymenthistory.presentation

import com.solretia.weenergies.screens.paymenthistory.PaymentHistoryActivity
import io.reactivex.functions.Consumer
import app.base.UiModelResults

class AutopayToggleConsumer(private val activity: PaymentHistoryActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        when (t) {
            true -> {
                with(activity.viewModel) {
                    subjects.toggleSubject.onNext(UiModelResults.unitResult)
                    subjects.refreshSubject.onNext(UiModelResults.unitResult)
                }
            }
            false -> {
                activity.viewModel.subjects.toggleSubject.onNext(UiModelResults.unitResult)
            }
        }
    }
}
