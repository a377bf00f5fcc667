package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.view.SquareCardView

/** The card's title. */
fun SquareCardView.setCardTitle(title: String) {
    cardTitle = title
}

/** The card's message. */
fun SquareCardView.setCardMessage(message: CharSequence?) {
    cardMessage = message
}
