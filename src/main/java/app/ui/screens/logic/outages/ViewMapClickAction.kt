package app.ui.screens.logic.outages

import arrow.core.Either
import com.solretia.weenergies.screens.outages.OutagesFragment
import com.wecenergygroup.wps.R

/**
 * "View map": asks the host to open the outage map page in the app's web screen.
 */
class ViewMapClickAction(private val fragment: OutagesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subjects.indexSubject.onNext(Either.Right(R.string.full_outage_map_url))
    }
}
