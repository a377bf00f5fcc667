/*
 * When invoked, calls the analytics reporter's hideSuccess. It then pushes the full outage map URL
 * string resource id, as a Right, into the tab position subject.
 */
package app.bill.breakdown2

import com.solretia.weenergies.screens.stormmode.StormModeFragment
import com.wecenergygroup.wps.R
import arrow.core.Either

internal class StormModeMapLinkAction(private val fragment: StormModeFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.refreshViewModel

        viewModel.analyticsReporter.hideSuccess()

        viewModel.subjects.tabPositionSubject.onNext(Either.Right(R.string.full_outage_map_url))
    }
}
