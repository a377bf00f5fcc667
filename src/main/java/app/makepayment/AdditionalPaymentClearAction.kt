/*
 * Clears the additional payment by calling submitPayment with an empty string on the fragment's
 * view model.
 */
package app.makepayment

import com.solretia.weenergies.screens.makepayment.AdditionalPaymentDialogFragment

class AdditionalPaymentClearAction(private val fragment: AdditionalPaymentDialogFragment): () -> Unit {

    override fun invoke() {

        with(fragment.viewModelDelegate.value) {
            submitPayment("")
        }
    }
}
