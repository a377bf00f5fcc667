/*
 * Sends the outage power link string id, as Either.Right, into the refresh view model's message
 * subject, reached through the handler's observer fragment.
 */
package com.solretia.weenergies.screens.stormmode

import com.wecenergygroup.wps.R
import p.b.a
import arrow.core.Either

class OutagePowerLinkEmitter(val handler: OutagePowerLinkHandler) : () -> Unit {
    override fun invoke() {
        handler.observer.fragment
               .getRefreshViewModel()
               .subjects
               .messageSubject
               .onNext(Either.Right(R.string.outage_power_occur_link))
    }
}
