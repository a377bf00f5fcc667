/*
 * Emits unitResult on the refresh view model's reset processor each time it is invoked, signalling
 * a reset to its subscribers.
 */
package app.zennevia

import app.base.unitResult
import com.solretia.weenergies.screens.zennevia.PayArrangementConfirmationFragment

internal class ResetStateAction(
    private val fragment: PayArrangementConfirmationFragment
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        fragment.getRefreshViewModel().navigationSubjects.resetProcessor.onNext(unitResult)
    }
}
