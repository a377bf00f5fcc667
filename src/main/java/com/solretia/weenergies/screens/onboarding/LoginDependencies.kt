/*
 * Builds a LorleToEnrollViewModel from three values looked up on the receiver j. Each lookup
 * passes h0.a of a new token's a with a null second argument, and the result is cast to its
 * parameter type. A null or mismatched result makes the cast throw.
 */
package com.solretia.weenergies.screens.onboarding

import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.account.domain.AccountsDataStore
import app.onboarding.notifications.LorleToEnrollViewModel
import kotlin.jvm.internal.Lambda
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

/**
 * The arguments follow the LorleToEnrollViewModel constructor order: data store, then MainView,
 * then loading spinner.
 */
object LoginDependencies : Lambda<LorleToEnrollViewModel>(1), (j) -> LorleToEnrollViewModel {
  override fun invoke(receiver: j) = LorleToEnrollViewModel(
    receiver.d().c(h0.a(LoginRepositoryToken().a), null) as AccountsDataStore,
    receiver.d().c(h0.a(LoginServiceToken().a), null) as MainView,
    receiver.d().c(h0.a(LoginAnalyticsToken().a), null) as LoadingSpinnerViewModel
  )
}
