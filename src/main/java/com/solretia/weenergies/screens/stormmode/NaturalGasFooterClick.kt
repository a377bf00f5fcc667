/*
 * Footer link action that posts a NaturalGasLeaksLinkEmitter to the observer's fragment.
 */
package com.solretia.weenergies.screens.stormmode

class NaturalGasFooterClick(
    val observer: OutageStateObserver
): Function0<Unit> {
    override fun invoke() {
        observer.fragment.post(NaturalGasLeaksLinkEmitter(this))
    }
}
