/*
 * Returns relays.messageSubject unchanged; the link emitters push string resource ids such as
 * R.string.outage_power_occur_link into a subject of that name.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

object MessageStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Int>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Int>> {
        return relays.messageSubject
    }
}
