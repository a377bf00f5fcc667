/*
 * Sends the natural gas leaks link string id, as Either.Right, into the refresh view model's
 * message subject, reached through the footer's observer fragment.
 */
package com.solretia.weenergies.screens.stormmode

import com.wecenergygroup.wps.R
import p.b.a
import arrow.core.Either

class NaturalGasLeaksLinkEmitter(val footer: NaturalGasFooterClick) : () -> Unit {
    override fun invoke() {
        footer.observer.fragment
              .getRefreshViewModel()
              .subjects
              .messageSubject
              .onNext(Either.Right(R.string.natural_gas_leaks_emergencies_link))
    }
}
