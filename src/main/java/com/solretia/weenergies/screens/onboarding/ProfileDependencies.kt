/*
 * Builds an AccountSetupViewModel from a DateTimeWrapper, a ProfileDataStore and a
 * LoadingSpinnerViewModel looked up on the receiver j by token. Each lookup passes a null second
 * argument and casts its result, and the order must match the constructor's.
 */
package com.solretia.weenergies.screens.onboarding

import app.common.DateTimeWrapper
import app.common.LoadingSpinnerViewModel
import app.account.domain.ProfileDataStore
import app.onboarding.account.AccountSetupViewModel
import kotlin.jvm.internal.Lambda
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object ProfileDependencies : Lambda<AccountSetupViewModel>(1), (j) -> AccountSetupViewModel {
  override fun invoke(receiver: j) = AccountSetupViewModel(
    receiver.d().c(h0.a(ProfileDataToken().a), null) as DateTimeWrapper,
    receiver.d().c(h0.a(ProfileStoreToken().a), null) as ProfileDataStore,
    receiver.d().c(h0.a(ProfileServiceToken().a), null) as LoadingSpinnerViewModel
  )
}
