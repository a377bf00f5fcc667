package com.solretia.weenergies.screens.onboarding

import app.onboarding.account.AccountNicknameViewModel
import y.a.a.e0

/** Type token for [AccountNicknameViewModel]. */
internal class AccountNicknameViewModelToken : e0<AccountNicknameViewModel>() {
}
