package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.view.SquareCardView

/** Sets the card's message line, under the setter's name the payment method chooser calls. */
fun SquareCardView.setCardMessage(message: CharSequence?) {
    cardMessage = message
}
