package com.solretia.weenergies.ui.extensions

import app.analytics.CardImage
import app.analytics.cardImageFor
import com.solretia.weenergies.models.CardType

/** The logo that a payment of this card type shows. */
fun cardIconFor(cardType: CardType): CardImage = cardType.cardImageFor
