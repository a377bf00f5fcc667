package app.onboarding.account

import app.base.unitResult
import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameFragment

/** The nickname screen's support link: the screen answers clickSubject with the support call dialog. */
class NicknameResetAction(private val fragment: AccountNicknameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subjects.clickSubject.onNext(unitResult)
    }
}
