/*
 * Forwards each index result, success or error, unchanged to currentAccountIndexSubject.
 */
package app.onboarding.account

import app.account.domain.DataError

internal class CountObserver(val viewModel: AccountNicknameViewModel2) :
    (p.b.a<DataError, Int>) -> Unit {
    override fun invoke(result: p.b.a<DataError, Int>) {
        viewModel.currentAccountIndexSubject.onNext(result)
    }
}
