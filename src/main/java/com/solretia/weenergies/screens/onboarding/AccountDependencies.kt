/*
 * Builds a NotificationSetupViewModel from eight values looked up on the receiver j, one per token
 * class. Each value is cast to the type of the constructor parameter it fills. The arguments
 * follow the constructor's order, so swapping two lines or two tokens changes which value lands
 * where.
 */
package com.solretia.weenergies.screens.onboarding

import app.analytics.forwarding.MainView
import app.api.BannerDataSource
import app.common.LoadingSpinnerViewModel
import app.account.domain.AccountsDataStore
import app.account.domain.PushDataStore
import app.account.alerts.NotificationSetupViewModel
import app.onboarding.account.AccountNicknameViewModel
import app.settings.Settings
import kotlin.jvm.internal.Lambda
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object AccountDependencies : Lambda<NotificationSetupViewModel>(1), (j) -> NotificationSetupViewModel {
  /**
   * Each lookup creates a new token and passes null as the second argument, except the Boolean,
   * which passes "override_add_account". A null or differently typed result makes its cast throw.
   */
  override fun invoke(receiver: j) = NotificationSetupViewModel(
    receiver.d().c(h0.a(ProfileRepositoryToken().a), null) as AccountsDataStore,
    receiver.d().c(h0.a(SessionManagerToken().a), null) as PushDataStore,
    receiver.d().c(h0.a(AccountServiceToken().a), null) as AccountNicknameViewModel,
    receiver.d().c(h0.a(AnalyticsTrackerToken().a), null) as LoadingSpinnerViewModel,
    receiver.d().c(h0.a(PreferencesToken().a), null) as Settings,
    receiver.d().c(h0.a(NetworkStatusToken().a), null) as BannerDataSource,
    receiver.d().c(h0.a(ResourceProviderToken().a), null) as MainView,
    receiver.d().c(h0.a(AddAccountOverrideToken().a), "override_add_account") as Boolean
  )
}
