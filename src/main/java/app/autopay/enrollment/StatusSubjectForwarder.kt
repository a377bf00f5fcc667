/*
 * Passes each status result, unchanged, to submitResult on the view model's accountUiResults
 * subject.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.submitResult
import p.b.a

internal class StatusSubjectForwarder(private val vm: AutopayEnrollmentViewModel) : (a<DataError, String>) -> Unit {
    override fun invoke(result: a<DataError, String>) = vm.subjects.accountUiResults.submitResult(result)
}
