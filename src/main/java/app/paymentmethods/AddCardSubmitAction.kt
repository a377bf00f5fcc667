/*
 * Submits the add-card form. It reads the card widget and the zip, cardholder-name and nickname
 * fields, checks them with CardInputValidator, then submits through CardSubmitMapper. The chain
 * runs under the loading spinner, and its outcome goes to ErrorStatePublisher.
 */
package app.paymentmethods

import io.reactivex.rxkotlin.plusAssign
import app.analytics.withSpinner
import app.base.unitResult
import com.solretia.weenergies.screens.carddetail.AddCardFragment
import io.reactivex.Single
import io.reactivex.functions.Function
import app.base.ErrorType
import p.b.a
import io.reactivex.rxkotlin.subscribeBy

class AddCardSubmitAction(private val fragment: AddCardFragment) : () -> Unit {
    override fun invoke() = fragment.refreshViewModel.run {
        val card = fragment.cardWidget.card
        val zipCode = fragment.zipCodeInput.text.toString()
        val cardholderName = fragment.cardholderNameInput.text.toString()
        val nickname = fragment.cardNicknameInput.text.toString()

        // Starting from unitResult lets validation run inside the Rx chain, and flatMap hands the
        // validator's result on to the submit step.
        val newCardResult = Single.just(unitResult)
                .map(CardInputValidator(fragment.refreshViewModel, card, zipCode, cardholderName))
                .flatMap(CardSubmitMapper(fragment.refreshViewModel, card, zipCode, cardholderName, nickname) as Function<a<ErrorType, Unit>, Single<a<ErrorType, String>>>)

        // The subscription is added to the view model's disposables, and only onSuccess is handled
        // here.
        disposables += withSpinner(newCardResult, fragment.refreshViewModel.loadingSpinnerViewModel)
                .subscribeBy(onSuccess = ErrorStatePublisher(fragment.refreshViewModel))
    }
}
