/*
 * Starts validation of a typed other amount on click: the text, the selected amount type and the
 * payment limit are combined, passed through OtherAmountValidator and observed by
 * OtherAmountObserver.
 */
package app.makepayment

import app.analytics.addDisposable
import app.analytics.eitherCombiner
import com.solretia.weenergies.screens.makepayment.SetPaymentAmountActivity
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import p.b.a
import p.b.h
import r.a.Rx.v

class OtherAmountClickAction(private val activity: SetPaymentAmountActivity): () -> Unit {

    override fun invoke() {

        with(activity.viewModel) {

            // The text is read once per click, so later edits are not seen until the next click.
            val otherAmountString = activity.requireOtherAmountEditText().text.toString()

            val otherAmountFlow = Flowable.combineLatest(
                selectedAmountTypeSubject,
                paymentLimitFlow(),
                a.h.eitherCombiner(OtherAmountCombiner(this, otherAmountString))
            ).v(OtherAmountValidator(this))

            // Disposing the previous subscription first keeps only one other-amount stream active
            // across repeated clicks.
            otherAmountDisposable?.dispose()
            val disposable = otherAmountFlow.subscribeBy(onNext = OtherAmountObserver(this))
            otherAmountDisposable = disposable
            disposables.addDisposable(disposable)
        }
    }
}
