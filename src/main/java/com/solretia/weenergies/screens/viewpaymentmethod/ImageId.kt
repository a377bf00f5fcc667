package com.solretia.weenergies.screens.viewpaymentmethod

import app.ui.model.CardBrand

/** The brand's image ([CardBrand.getImageId]) as the card row reads it. */
val CardBrand.imageId: Int get() = getImageId()
