package com.solretia.weenergies.screens.overview

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.Function

/** The payment options card's view model and its card pieces, under the names its screen gives them. */
typealias PaymentOptionsCardViewModel = app.overview.cards.PaymentOptionsCardModel
internal typealias PaymentOptionsStateMapper = app.overview.cards.PaymentOptionsStateMapper
internal typealias PaymentOptionCardMapper = app.overview.cards.PaymentOptionCardMapper
typealias PaymentOptionCardUi = app.overview.cards.PaymentOptionCardUi

/** Each value switches to the card state that [mapper] loads for it (at most one). */
internal fun <T, R> Flowable<T>.switchMap(mapper: Function<in T, Maybe<R>>): Flowable<R> = switchMapMaybe(mapper)

/** The card's taps by the screen each opens: payment options (learn more), budget billing, autopay. */
val app.overview.cards.PaymentOptionsCardModel.Relays.paymentOptionsClicked get() = learnMoreRelay
val app.overview.cards.PaymentOptionsCardModel.Relays.budgetBillingClicked get() = budgetBilling
val app.overview.cards.PaymentOptionsCardModel.Relays.autopayClicked get() = autoPay
