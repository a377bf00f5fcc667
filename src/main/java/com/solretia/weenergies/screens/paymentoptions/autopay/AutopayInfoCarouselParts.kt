package com.solretia.weenergies.screens.paymentoptions.autopay

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.common.ResourceText
import app.data.live.RxLiveData
import app.payment.summary.InfoCarouselCard
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.wecenergygroup.wps.R
import io.reactivex.Maybe

// The names the autopay info carousel reads.

/** The carousel's three cards: how autopay pays, when, and that it can be changed or left. */
val carouselCard1 = InfoCarouselCard(0, null, ResourceText(R.string.automatic_payment_carousel_1_title), ResourceText(R.string.automatic_payment_carousel_1_body))
val carouselCard2 = InfoCarouselCard(1, null, ResourceText(R.string.automatic_payment_carousel_2_title), ResourceText(R.string.automatic_payment_carousel_2_body))
val carouselCard3 = InfoCarouselCard(2, null, ResourceText(R.string.automatic_payment_carousel_3_title), ResourceText(R.string.automatic_payment_carousel_3_body))

/** [BaseViewModel.getOrCreateBinding] with the carousel's argument names. */
fun BaseViewModel<*>.getOrCreateBinding(viewModelKey: String, instantiator: () -> RxLiveData<*>): RxLiveData<*> =
    getOrCreateBinding(tag = viewModelKey, source = instantiator)

/** The dialog's answer: true for the positive button; completes without a value when dismissed. */
val OverviewDisconnectionsDialogFragment.result: Maybe<Boolean> get() = valueMaybe

/** The selected account's id, again on each change. */
fun AccountsDataStore.observeAccount() = selectedAccountId()

/** Reports that the user left autopay (the analytics status event). */
fun MainView.reportUnenroll() = showStatus()
