/*
 * Builds a BannerCardViewModel from a j value. Inside with(p1), it makes four lookups of the form
 * d().c(h0.a(key.a), null), each keyed by a named dashboard key object.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.BannerCardRepositoryContract
import app.analytics.forwarding.MainView
import app.overview.cards.BannerCardViewModel
import com.solretia.weenergies.models.FrcActionNavigator
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object ActionBuilder : Function1<j, BannerCardViewModel> {
  /**
   * The keys run PricingKey, ContextKey, NavigatorKey and then SettingsKey. Each result is cast to
   * its parameter type, so a null or wrongly typed value throws at that argument.
   */
  override fun invoke(
    p1: j
  ): BannerCardViewModel = with(p1) { BannerCardViewModel(
      d().c(h0.a(PricingKey.a), null) as BannerCardRepositoryContract,
      d().c(h0.a(ContextKey.a), null) as AccountsDataStore,
      d().c(h0.a(NavigatorKey.a), null) as FrcActionNavigator,
      d().c(h0.a(SettingsKey.a), null) as MainView
  ) }
}
