/*
 * When invoked, pushes a Right holding DISCONNECTION_SUPPORT onto the disconnectionAction subject
 * of the fragment's refresh view model, which is read on each call.
 */
package app.bill.breakdown2

import app.support.SupportTopic
import com.solretia.weenergies.screens.stormmode.StormModeFragment
import arrow.core.Either

class EmitDisconnectionSupportAction(private val fragment: StormModeFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.subjects.disconnectionAction.onNext(Either.Right(SupportTopic.DISCONNECTION_SUPPORT))
    }
}
