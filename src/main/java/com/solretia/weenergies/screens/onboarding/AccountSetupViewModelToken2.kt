package com.solretia.weenergies.screens.onboarding

import app.onboarding.account.AccountSetupViewModel
import y.a.a.e0

/** Type token for [AccountSetupViewModel]. */
internal class AccountSetupViewModelToken2 : e0<AccountSetupViewModel>() {
}
