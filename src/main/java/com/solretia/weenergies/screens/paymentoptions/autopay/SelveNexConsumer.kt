package com.solretia.weenergies.screens.paymentoptions.autopay

import app.base.unitResult
import io.reactivex.functions.Consumer

/** The increase-access dialog's answer: yes goes on to the access request (SelveNex) screen. */
class SelveNexConsumer(private val fragment: AutopayInfoCarouselFragment) : Consumer<Boolean> {
    override fun accept(confirmed: Boolean) {
        if (confirmed) fragment.viewModel.events.successEvents.onNext(unitResult)
    }
}
