/*
 * Builds an AccountSignUpViewModel from an AccountsDataStore, a LoadingSpinnerViewModel and a
 * Boolean looked up on the receiver j. Only the Boolean lookup passes "override_add_account"
 * instead of null, and each result is cast to its parameter type.
 */
package com.solretia.weenergies.screens.onboarding

import app.common.LoadingSpinnerViewModel
import app.account.domain.AccountsDataStore
import app.client.core.screens.onboarding.account.AccountSignUpViewModel
import kotlin.jvm.internal.Lambda
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object SignUpDependencies : Lambda<AccountSignUpViewModel>(1), (j) -> AccountSignUpViewModel {
  override fun invoke(receiver: j) = AccountSignUpViewModel(
    receiver.d().c(h0.a(SignUpRepositoryToken().a), null) as AccountsDataStore,
    receiver.d().c(h0.a(SignUpServiceToken().a), null) as LoadingSpinnerViewModel,
    receiver.d().c(h0.a(SignUpOverrideToken().a), "override_add_account") as Boolean
  )
}
