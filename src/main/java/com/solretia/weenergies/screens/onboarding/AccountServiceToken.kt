/*
 * An empty e0 subclass typed with AccountNicknameViewModel, used by AccountDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.onboarding.account.AccountNicknameViewModel
import y.a.a.e0

class AccountServiceToken : e0<AccountNicknameViewModel>()
