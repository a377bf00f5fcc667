/*
 * Chains each Single into viewModel.getAccounts() and drops its value; if the Single fails,
 * getAccounts is never called.
 */
package app.onboarding.account

import io.reactivex.Single
import io.reactivex.functions.Function

private class RetryMapper(private val viewModel: AccountNicknameViewModel2) :
    Function<Single<p.b.a<*, *>>, Single<*>> {
    override fun apply(single: Single<p.b.a<*, *>>): Single<*> {
        return single.flatMap { viewModel.getAccounts() }
    }
}
