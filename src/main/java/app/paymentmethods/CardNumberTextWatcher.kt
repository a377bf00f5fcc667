/*
 * Keeps a card-validity flag in step with the card number field. Every text change, including a
 * deletion, emits whether the fragment's card widget currently holds a valid card.
 */
package app.paymentmethods

import android.text.Editable
import android.text.TextWatcher
import com.solretia.weenergies.screens.carddetail.AddCardFragment
import p.b.a
import arrow.core.Either

class CardNumberTextWatcher(private val fragment: AddCardFragment) : TextWatcher {
    /**
     * These two callbacks are required by TextWatcher and are left empty; only onTextChanged does
     * work.
     */
    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // A null card counts as invalid, so Right(false) is emitted until the widget can build a
        // card.
        fragment.refreshViewModel.cardValidState.onNext(Either.Right(fragment.cardWidget.card?.validateCard() ?: false))
    }
}
