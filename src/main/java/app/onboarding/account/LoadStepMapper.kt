/*
 * Calls validateInput with the result and both ids, always passing p.b.o_2 last; SubmitStepMapper
 * may pass an account number there instead.
 */
package app.onboarding.account

import io.reactivex.functions.Function

private class LoadStepMapper(
    private val viewModel: AccountVerificationViewModel,
    private val accountId: String,
    private val taxId: String
) : Function<p.b.a<*, *>, Any> {
    override fun apply(result: p.b.a<*, *>): Any {
        return AccountVerificationViewModel.validateInput(viewModel, result, accountId, taxId, p.b.o_2)
    }
}
