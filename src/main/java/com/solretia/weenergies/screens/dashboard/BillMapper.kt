/*
 * Builds a PromoteCardViewModel from one di lookup keyed through BillSourceRef. A null or
 * non-MainView result makes the cast throw.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import app.overview.cards.PromoteCardViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

@Suppress("UNCHECKED_CAST")
object BillMapper : (j) -> PromoteCardViewModel {
  override fun invoke(di: j) = PromoteCardViewModel(
    di.d().c(h0.a(BillSourceRef().a), null) as MainView
  )
}
