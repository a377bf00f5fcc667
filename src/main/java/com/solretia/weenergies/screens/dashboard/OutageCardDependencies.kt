/*
 * Builds an OutageCardViewModel from six values, each taken from scope.d().c with a fresh key
 * instance passed through h0.a and a null second argument. The keys are BillingServiceKey,
 * DashboardViewModel2Key, AccountsDataStoreKey2, LoadingSpinnerKey2, DateProviderKey and
 * PushDataStoreKey, and each lookup runs inside the let block of the one before it. Every invoke
 * repeats all six lookups and creates a new view model.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.account.domain.PushDataStore
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.overview.cards.OutageCardViewModel
import app.dashboard.DashboardViewModel2
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

// Resolves each dependency from the container, in order, and builds the view model.
object OutageCardDependencies : (j) -> OutageCardViewModel {
  /**
   * The value named billingContext is a BillingService. Arguments go to the constructor
   * positionally as BillingService, DashboardViewModel2, AccountsDataStore,
   * LoadingSpinnerViewModel, DateProvider, PushDataStore, so this order must match
   * OutageCardViewModel's parameters. If any c call throws, the exception leaves invoke and the
   * remaining lookups are skipped.
   */
  override fun invoke(scope: j) =
      scope.d()
          .c<BillingService>(h0.a(BillingServiceKey().a), null)
          .let { billingContext ->
            scope
                .d()
                .c<DashboardViewModel2>(h0.a(DashboardViewModel2Key().a), null)
                .let { dashboardViewModel ->
                  scope
                      .d()
                      .c<AccountsDataStore>(h0.a(AccountsDataStoreKey2().a), null)
                      .let { accountsDataStore ->
                        scope
                            .d()
                            .c<LoadingSpinnerViewModel>(h0.a(LoadingSpinnerKey2().a), null)
                            .let { loadingSpinnerViewModel ->
                              scope
                                  .d()
                                  .c<DateProvider>(h0.a(DateProviderKey().a), null)
                                  .let { dateProvider ->
                                    scope
                                        .d()
                                        .c<PushDataStore>(h0.a(PushDataStoreKey().a), null)
                                        .let { pushDataStore ->
                                          OutageCardViewModel(
                                              billingContext,
                                              dashboardViewModel,
                                              accountsDataStore,
                                              loadingSpinnerViewModel,
                                              dateProvider,
                                              pushDataStore)
                                        }
                                  }
                            }
                      }
                }
          }
}
