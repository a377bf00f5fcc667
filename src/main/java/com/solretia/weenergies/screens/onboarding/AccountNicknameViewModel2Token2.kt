package com.solretia.weenergies.screens.onboarding

import app.onboarding.account.AccountNicknameViewModel2
import y.a.a.e0

/** Type token for [AccountNicknameViewModel2]. */
internal class AccountNicknameViewModel2Token2 : e0<AccountNicknameViewModel2>() {
}
