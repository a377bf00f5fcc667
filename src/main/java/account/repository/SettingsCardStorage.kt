package account.repository

import app.settings.Settings

/** The banners already shown, as a property of the settings. */
var Settings.bannerCardsStorage: Set<String>
    get() = doneBannerCards
    set(value) = setDoneBannerCards(value)

/** The stored payment option card states, as a property of the settings. */
var Settings.paymentOptionsCardStorage: Set<String>
    get() = donePaymentOptionCards
    set(value) = setDonePaymentOptionCards(value)
