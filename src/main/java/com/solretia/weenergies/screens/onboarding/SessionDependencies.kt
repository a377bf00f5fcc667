/*
 * Builds an AccountNicknameViewModel from a ProfileDataStore, an AccountsDataStore and a
 * LoadingSpinnerViewModel looked up on the receiver j by token with a null second argument. Each
 * result is cast to the parameter it fills, so a null or mismatched value throws.
 */
package com.solretia.weenergies.screens.onboarding

import app.common.LoadingSpinnerViewModel
import app.account.domain.AccountsDataStore
import app.account.domain.ProfileDataStore
import app.onboarding.account.AccountNicknameViewModel
import kotlin.jvm.internal.Lambda
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object SessionDependencies : Lambda<AccountNicknameViewModel>(1), (j) -> AccountNicknameViewModel {
  override fun invoke(receiver: j) = AccountNicknameViewModel(
    receiver.d().c(h0.a(SessionStoreToken().a), null) as ProfileDataStore,
    receiver.d().c(h0.a(SessionRepositoryToken().a), null) as AccountsDataStore,
    receiver.d().c(h0.a(SessionServiceToken().a), null) as LoadingSpinnerViewModel
  )
}
