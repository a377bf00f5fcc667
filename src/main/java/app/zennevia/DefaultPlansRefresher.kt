package app.zennevia

import com.solretia.weenergies.screens.zennevia.PayArrangementDefaultPlansFragment

/** The plans screen's Continue: the chosen plan is calculated; its result opens the review. */
class DefaultPlansRefresher(private val fragment: PayArrangementDefaultPlansFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.calculate()
    }
}
