package app.analytics

import androidx.annotation.DrawableRes
import com.solretia.weenergies.models.CardType

/** The image a card of this type shows: its brand's logo (0 for none). */
val CardType?.cardImageFor: CardImage get() = CardImage(toCardBrand().getImageId())

/** A card brand's logo. */
class CardImage(@DrawableRes val imageId: Int)
