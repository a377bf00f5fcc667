/*
 * Builds a StormModeViewModel from eight values, each taken from scope.d().c with a fresh key
 * instance wrapped by h0.a and a null second argument. The calls sit in nested let blocks, so each
 * runs only after the one before returns, and the innermost block hands all eight values to the
 * constructor by position. Nothing is kept between calls: every invoke repeats all eight lookups
 * and creates a new view model, and an exception from any c call ends invoke before later calls
 * run.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import app.account.domain.BillingService
import app.account.domain.TransactionDataStore
import app.analytics.forwarding.MainView
import app.api.BannerDataSource
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.bill.breakdown2.StormModeViewModel
import app.settings.Settings
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

// Resolves each dependency from the container, in order, and builds the view model.
object DashboardDependencies : (j) -> StormModeViewModel {
  /**
   * Parameter names here do not match their types: billingContext holds the BillingService,
   * preferences the MainView, messageDataSource the DateProvider, calendarDataSource the
   * BillDataStore2 and serviceSourceDataStore the TransactionDataStore. Arguments are positional,
   * so the sequence BannerDataSource, Settings, BillingService, MainView, DateProvider,
   * BillDataStore2, TransactionDataStore, LoadingSpinnerViewModel must stay aligned with
   * StormModeViewModel's parameters. Adding a dependency means adding another nested let with its
   * own key class and passing its value in the matching place.
   */
  override fun invoke(scope: j) =
      scope.d()
          .c<BannerDataSource>(h0.a(BannerDataSourceKey().a), null)
          .let { bannerDataSource ->
            scope
                .d()
                .c<Settings>(h0.a(SettingsKey2().a), null)
                .let { settings ->
                  scope
                      .d()
                      .c<BillingService>(h0.a(BillingServiceKey2().a), null)
                      .let { billingContext ->
                        scope
                            .d()
                            .c<MainView>(h0.a(MainViewKey2().a), null)
                            .let { preferences ->
                              scope
                                  .d()
                                  .c<DateProvider>(h0.a(DateProviderKey3().a), null)
                                  .let { messageDataSource ->
                                    scope
                                        .d()
                                        .c<BillDataStore2>(h0.a(BillDataStore2Key4().a), null)
                                        .let { calendarDataSource ->
                                          scope
                                              .d()
                                              .c<TransactionDataStore>(h0.a(TransactionDataStoreKey().a), null)
                                              .let { serviceSourceDataStore ->
                                                scope
                                                    .d()
                                                    .c<LoadingSpinnerViewModel>(
                                                        h0.a(LoadingSpinnerKey().a),
                                                        null)
                                                    .let { spinner ->
                                                      StormModeViewModel(
                                                          bannerDataSource,
                                                          settings,
                                                          billingContext,
                                                          preferences,
                                                          messageDataSource,
                                                          calendarDataSource,
                                                          serviceSourceDataStore,
                                                          spinner)
                                                    }
                                              }
                                        }
                                  }
                            }
                      }
                }
          }
}
