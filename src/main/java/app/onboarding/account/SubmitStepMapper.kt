/*
 * Validates a result with the account and tax ids through validateInput, choosing the last
 * argument from isFein.
 */
package app.onboarding.account

import io.reactivex.functions.Function

private class SubmitStepMapper(
    private val viewModel: AccountVerificationViewModel,
    private val accountId: String,
    private val taxId: String,
    private val isFein: Boolean,
    private val accountNumber: String
) : Function<p.b.a<*, *>, Any> {
    override fun apply(result: p.b.a<*, *>): Any {
        // When isFein is true, accountNumber is ignored and p.b.o_2 is passed, as in
        // LoadStepMapper; otherwise accountNumber goes in through p.b.q_2.
        val identifier: p.b.p_2<String> = if (isFein) {
            p.b.o_2
        } else {
            p.b.q_2(accountNumber)
        }
        return AccountVerificationViewModel.validateInput(viewModel, result, accountId, taxId, identifier)
    }
}
