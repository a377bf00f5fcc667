package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

/**
 * Exposes tabPositionSubject, where the outage map link puts its page's string id, as a Publisher
 * of Int and reads nothing else.
 */
object IntegerStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Int>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Int>> {
        return relays.tabPositionSubject
    }
}
