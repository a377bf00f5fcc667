/*
 * Posted by StormModeFooterClick. It asks for the power outage link page through the fragment's
 * refreshViewModel.
 */
package com.solretia.weenergies.screens.stormmode

import com.wecenergygroup.wps.R
import arrow.core.Either as Result

class PowerOutageLinkPost(private val footer: StormModeFooterClick): Function0<Unit> {
    override fun invoke() {
        footer.observer.fragment.refreshViewModel.subjects.outagePowerLinkSubject.onNext(Result.Right(R.string.outage_power_occur_link))
    }
}
