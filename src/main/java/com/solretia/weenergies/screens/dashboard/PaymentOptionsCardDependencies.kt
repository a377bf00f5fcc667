/*
 * Builds a PaymentOptionsCardModel from a PaymentOptionCardDataStore, an AccountsDataStore and a
 * MainView, each taken from scope.d().c with a fresh key (PaymentOptionCardDataStoreKey,
 * AccountsDataStoreKey, MainViewKey) passed through h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.PaymentOptionCardDataStore
import app.analytics.forwarding.MainView
import app.overview.cards.PaymentOptionsCardModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

// Resolves each dependency from the container, in order, and builds the card model.
object PaymentOptionsCardDependencies : (j) -> PaymentOptionsCardModel {
  /**
   * The value named preferences is the MainView. The three values reach the constructor in lookup
   * order, so reordering the lets or the arguments must keep them matched to
   * PaymentOptionsCardModel's parameters; an exception from any c call leaves invoke.
   */
  override fun invoke(scope: j) =
      scope.d()
          .c<PaymentOptionCardDataStore>(
              h0.a(PaymentOptionCardDataStoreKey().a), null)
          .let { paymentOptionCardDataStore ->
            scope
                .d()
                .c<AccountsDataStore>(h0.a(AccountsDataStoreKey().a), null)
                .let { accountsDataStore ->
                  scope
                      .d()
                      .c<MainView>(h0.a(MainViewKey().a), null)
                      .let { preferences ->
                        PaymentOptionsCardModel(
                            paymentOptionCardDataStore, accountsDataStore, preferences)
                      }
                }
          }
}
