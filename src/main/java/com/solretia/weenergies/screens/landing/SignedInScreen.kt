package com.solretia.weenergies.screens.landing

import app.account.domain.AccountsDataStore
import arrow.core.Either
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Where a signed-in user goes from the landing screen: a profile with accounts opens the dashboard,
 * one with none (or whose accounts can't be read) the onboarding, where the first account is linked.
 * The landing screen is finished either way, so it stays out of the back stack.
 */
fun LandingActivity.openSignedInScreen(deepLink: DeepLink) {
    val accounts: AccountsDataStore = direct.instance()
    disposables += accounts.getAccountKeys()
        .observeOn(direct.instance<Scheduler>("UI_SCHEDULER"))
        .subscribe({ result ->
            if (result is Either.Right && result.b.isNotEmpty()) DashboardActivity.start(this, deepLink)
            else OnboardingActivity.start(this, deepLink = deepLink)
            finish()
        }, {
            OnboardingActivity.start(this, deepLink = deepLink)
            finish()
        })
}
