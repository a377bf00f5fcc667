/*
 * Builds a PaymentArrangementViewModel from two values fetched through d().c, keyed by PaymentKey
 * and AccountContextKey.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.PaymentArrangementService
import app.overview.cards.PaymentArrangementViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object PaymentBuilder : Function1<j, PaymentArrangementViewModel> {
  /**
   * Each value is cast right away, so a wrong type throws here.
   */
  override fun invoke(
    p1: j
  ): PaymentArrangementViewModel = with(p1) { PaymentArrangementViewModel(
      d().c(h0.a(PaymentKey.a), null) as PaymentArrangementService,
      d().c(h0.a(AccountContextKey.a), null) as AccountsDataStore
  ) }
}
