/*
 * Acts on an enrollment check result. When the flag is true, it publishes the selected account's
 * name through AccountNameHandler. When it is false, it starts enrollment with
 * loadEnrollment(true), and a successful update sets the enrolled confirmation title pair and then
 * fires unenrollRequests. A non-Right result does nothing, and each subscription is added to the
 * view model's disposables.
 */
package app.lorleto.billing

import app.account.domain.DataError
import app.analytics.CollectionUtils
import app.base.UiModelResults
import app.common.StringResource
import com.wecenergygroup.wps.R
import io.reactivex.rxkotlin.subscribeBy
import arrow.core.Either
import p.b.i

internal class EnrollmentResultHandler(
    private val viewModel: BillingViewModel
) : (p.b.a<DataError, Boolean>) -> Unit {

    public override fun invoke(it: p.b.a<DataError, Boolean>) {
        if (it is Either.Right) {
            val v = it.i
            if (v) {
                // Already enrolled: publish the selected account's name
                val firstOrError = viewModel.accountsDataStore.selectedAccount()
                    .firstOrError()
                val nameSubscription = firstOrError.subscribeBy(onSuccess = AccountNameHandler(viewModel))
                CollectionUtils.plusAssign(viewModel.disposables, nameSubscription)
            } else {
                // Enrollment starts only for a false flag, so an account already on LORLETO is
                // never sent a second enroll update from here.
                val enrollment = viewModel.loadEnrollment(true).subscribeBy(onSuccess = object : (p.b.a<DataError, Unit>) -> Unit {
                    // Runs only when the update succeeds; any other result produces no output.
                    public override fun invoke(a1: p.b.a<DataError, Unit>) {
                        if (a1 !is Either.Right) return
                        // The title goes out before unenrollRequests fires, so the enrolled pair
                        // is already titleSubject's latest value when that request arrives.
                        val titleSubject = viewModel.titleSubject
                        titleSubject.onNext(
                            Either.Right(
                                Pair(
                                    StringResource(R.string.lorleto_enrolled_confirmation_title),
                                    StringResource(R.string.lorleto_enrolled_confirmation_message)
                                )
                            )
                        )
                        val nextSubject = viewModel.subjects.unenrollRequests
                        val unitResult = UiModelResults.unitResult
                        nextSubject.onNext(unitResult)
                    }
                })
                CollectionUtils.plusAssign(viewModel.disposables, enrollment)
            }
        }
    }
}
