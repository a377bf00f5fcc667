/*
 * Footer link action that posts a PowerOutageLinkPost to the observer's fragment.
 */
package com.solretia.weenergies.screens.stormmode

class StormModeFooterClick(
    val observer: OutageStateObserver
): Function0<Unit> {
    override fun invoke() {
        observer.fragment.post(PowerOutageLinkPost(this))
    }
}
