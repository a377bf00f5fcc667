package app.onboarding.account

import io.reactivex.functions.Function
import p.b.d

/**
 * The mapped value becomes HasChangedFilter's Boolean for this nickname.
 */
private class ChangedStepMapper(private val nickname: AccountNicknameListItem) :
    Function<p.b.a<*, List<AccountNicknameListItem>>, p.b.a<*, *>> {
    override fun apply(result: p.b.a<*, List<AccountNicknameListItem>>): p.b.a<*, *> {
        // maps the success value, an error passes through
        return result.d(HasChangedFilter(nickname))
    }
}
