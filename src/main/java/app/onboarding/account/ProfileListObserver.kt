/*
 * Pushes each list result, success or error, onto accountNicknamesSubject exactly as received.
 */
package app.onboarding.account

import app.account.domain.DataError

internal class ProfileListObserver(private val viewModel: AccountNicknameViewModel2) :
    (p.b.a<DataError, List<AccountNicknameListItem>>) -> Unit {
    override fun invoke(event: p.b.a<DataError, List<AccountNicknameListItem>>) {
        viewModel.accountNicknamesSubject.onNext(event)
    }
}
