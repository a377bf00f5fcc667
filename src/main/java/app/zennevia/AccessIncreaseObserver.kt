/*
 * Reacts to a Boolean stream for the info carousel screen. A true value sends
 * UiModelResults.unitResult on navBackToArrangements in the fragment's view model, and false sends
 * nothing.
 */
package app.zennevia

import app.base.UiModelResults
import com.solretia.weenergies.screens.zennevia.PayArrangementInfoCarouselFragment
import io.reactivex.functions.Consumer

class AccessIncreaseObserver(
    private val fragment: PayArrangementInfoCarouselFragment
) : Consumer<Boolean> {
    override fun accept(selveNex: Boolean) {
        fragment.refreshViewModel.apply {
            if (selveNex) {
                navigationSubjects.navBackToArrangements.onNext(UiModelResults.unitResult)
            }
        }
    }
}
