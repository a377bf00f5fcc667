/*
 * Builds an OverviewViewModel by fetching thirteen constructor arguments through d().c inside
 * with(p1). Unlike the other builders here, it keys each lookup by a fresh anonymous e0 subclass
 * for the wanted type rather than by a named key object. The arguments run from the payment,
 * billing and service-choice stores through the date helpers to the navigator.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import app.account.domain.BillingService
import app.account.domain.PaymentOptionsStore
import app.account.domain.ServiceChoiceDataStore
import app.account.domain.TransactionDataStore
import app.analytics.forwarding.MainView
import app.api.BannerDataSource
import app.common.DateProvider
import app.common.DateTimeWrapper
import app.common.LoadingSpinnerViewModel
import app.overview.cards.OverviewViewModel
import app.settings.Settings
import y.a.a.e0
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

/**
 * Arguments are evaluated in order, so the first lookup that fails stops the rest from running.
 * The Boolean lookup is the only one whose key pairs a primitive-like type with a name, which
 * keeps it apart from any unnamed Boolean. MainView is fetched through its own anonymous key, not
 * through SettingsKey, PreferencesKey or SummaryStateKey.
 */
object DashboardStateFactory : Function1<j, OverviewViewModel> {
  /**
   * Each value is cast right after it is fetched, so a wrong type throws ClassCastException here.
   * Only the Boolean passes a non-null second argument, "autoEnrolledIntoLorleTo". A null result
   * there throws at its cast.
   */
  override fun invoke(
    p1: j
  ): OverviewViewModel = with(p1) { OverviewViewModel(
      d().c(h0.a(object : e0<PaymentOptionsStore>() {}.a), null) as PaymentOptionsStore,
      d().c(h0.a(object : e0<BillingService>() {}.a), null) as BillingService,
      d().c(h0.a(object : e0<ServiceChoiceDataStore>() {}.a), null) as ServiceChoiceDataStore,
      d().c(h0.a(object : e0<Settings>() {}.a), null) as Settings,
      d().c(h0.a(object : e0<BillDataStore2>() {}.a), null) as BillDataStore2,
      d().c(h0.a(object : e0<BannerDataSource>() {}.a), null) as BannerDataSource,
      d().c(h0.a(object : e0<TransactionDataStore>() {}.a), null) as TransactionDataStore,
      d().c(h0.a(object : e0<DateProvider>() {}.a), null) as DateProvider,
      d().c(h0.a(object : e0<DateTimeWrapper>() {}.a), null) as DateTimeWrapper,
      d().c(h0.a(object : e0<LoadingSpinnerViewModel>() {}.a), null) as LoadingSpinnerViewModel,
      d().c(h0.a(object : e0<MainView>() {}.a), null) as MainView,
      d().c(h0.a(object : e0<Boolean>() {}.a), "autoEnrolledIntoLorleTo") as Boolean,
      d().c(h0.a(object : e0<OverviewViewModel.OverviewNavigator>() {}.a), null) as OverviewViewModel.OverviewNavigator
  ) }
}
