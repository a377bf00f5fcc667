// Stand-in for Stripe's CardInputWidget (stripe-android 8.7.0: its served build needs the old
// Support Library): a plain row of three fields, card number, expiry (MM/YY) and CVC. As in Stripe's
// widget, the fields carry the ids et_card_number, et_expiry_date and et_cvc_number that Stripe's resources bring into the app's
// R, and card is null until the three fields hold a valid card.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.Card
import com.wecenergygroup.wps.R

class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val cardNumberEditText = field("Card number", 2f).apply { id = R.id.et_card_number }
    private val expiryDateEditText = field("MM/YY", 1f).apply { id = R.id.et_expiry_date }
    private val cvcNumberEditText = field("CVC", 1f).apply { id = R.id.et_cvc_number }

    init {
        orientation = HORIZONTAL
    }

    /** The card in the fields, or null while the number, expiry or CVC is not valid. */
    val card: Card?
        get() {
            val number = cardNumberEditText.text.toString().filter { it != ' ' && it != '-' }
            val expiry = expiryDateEditText.text.toString().filter(Char::isDigit)
            val card = Card(
                number,
                expiry.take(2).toIntOrNull(),
                expiry.drop(2).takeIf { it.length == 2 || it.length == 4 }?.toIntOrNull(),
                cvcNumberEditText.text.toString()
            )
            return card.takeIf { it.validateNumber() && it.validateExpiryDate() && it.validateCVC() }
        }

    fun setCardNumberTextWatcher(cardNumberTextWatcher: TextWatcher) =
        cardNumberEditText.addTextChangedListener(cardNumberTextWatcher)

    fun setExpiryDateTextWatcher(expiryDateTextWatcher: TextWatcher) =
        expiryDateEditText.addTextChangedListener(expiryDateTextWatcher)

    fun setCvcNumberTextWatcher(cvcNumberTextWatcher: TextWatcher) =
        cvcNumberEditText.addTextChangedListener(cvcNumberTextWatcher)

    private fun field(hint: String, weight: Float) = EditText(context).also {
        it.hint = hint
        it.inputType = InputType.TYPE_CLASS_NUMBER
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
    }
}
