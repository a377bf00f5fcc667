/*
 * Decides from three flags which enrollment screen or dialog comes next. It either pushes a unit
 * result onto one of the presenter's navigation subjects or starts a subscription that shows the
 * ineligibility dialog.
 */
package app.zennevia

import app.analytics.CollectionUtils
import app.base.UiModelResults
import r.a.Rx.q

internal class EligibilityStateConsumer(
    private val presenter: PaymentArrangementViewModel
) : Function3<Boolean, Boolean, Boolean, Unit> {
    override fun invoke(
        enabled: Boolean,
        loaded: Boolean,
        hasIneligibleReasons: Boolean
    ) {
        // Branches are tested in order and only the first match runs. For example, loaded=false,
        // enabled=false, hasIneligibleReasons=true opens the dialog, not the unenrolled screen.
        // Not loaded, enabled and no reasons emits nothing.
        when {
            loaded and enabled -> presenter.navigationSubjects.enrollment.onNext(
                UiModelResults.unitResult
            )
            loaded && !enabled -> {
                presenter.analyticsReporter.reportDisabled()
                presenter.navigationSubjects.disabled.onNext(UiModelResults.unitResult)
            }
            // The subscription is registered with presenter.disposables through
            // CollectionUtils.addDisposable, and IneligibilityDialogConsumer acts only on a Right
            // list.
            hasIneligibleReasons -> CollectionUtils.addDisposable(
                presenter.disposables,
                presenter.ineligibilityReasons
                    .q()
                    .subscribe(IneligibilityDialogConsumer(presenter))
            )
            !enabled -> presenter.navigationSubjects.unenrolled.onNext(UiModelResults.unitResult)
        }
    }
}
