package app.lorleto.billing

import app.account.domain.DataError
import app.base.UiModelResults
import app.common.StringResource
import com.wecenergygroup.wps.R
import arrow.core.Either

internal class UnenrollConfirmationHandler(
    private val viewModel: BillingViewModel
) : (p.b.a<DataError, Unit>) -> Unit {

    /**
     * Publishes the unenrolled title only when the update succeeds; any other result produces no
     * output. The title goes out before unenrollConfirmations fires.
     */
    public override fun invoke(it: p.b.a<DataError, Unit>) {
        if (it !is Either.Right) return
        val titleSubject = viewModel.titleSubject
        titleSubject.onNext(
            Either.Right(
                Pair(
                    StringResource(R.string.lorleto_unenrolled_confirmation_title),
                    StringResource(R.string.lorleto_unenrolled_confirmation_message)
                )
            )
        )
        val nextSubject = viewModel.subjects.unenrollConfirmations
        val unitResult = UiModelResults.unitResult
        nextSubject.onNext(unitResult)
    }
}
