/*
 * Builds an OutagesViewModel from a j by looking up four dependencies. Each lookup is keyed by the
 * a of a fresh F-suffixed Ref instance, passed through h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillingService
import app.analytics.forwarding.MainView
import app.outage.report.OutagesViewModel
import app.account.domain.AccountsDataStore
import app.common.LoadingSpinnerViewModel
import kotlin.jvm.internal.Lambda
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

internal object DetailsBuilder : Lambda<OutagesViewModel>(1), (j) -> OutagesViewModel {
    /**
     * The arguments are positional, so the lookup order must match the constructor. A lookup that
     * returns null or another type fails its cast.
     */
    override fun invoke(receiver: j): OutagesViewModel = OutagesViewModel(receiver.d().c(h0.a(ConfigRefF().a), null) as BillingService,
        receiver.d().c(h0.a(SettingsRefF().a), null) as MainView,
        receiver.d().c(h0.a(ProfileRefF().a), null) as AccountsDataStore,
        receiver.d().c(h0.a(AccountRefF().a), null) as LoadingSpinnerViewModel)
}
