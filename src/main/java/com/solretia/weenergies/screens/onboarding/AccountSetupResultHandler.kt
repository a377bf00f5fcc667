/*
 * Routes an account setup result to the activity. Right adds the setup fragment, and Left shows
 * the error.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.core.shared.base.addFragment
import p.b.a
import arrow.core.Either
import p.b.i

internal class AccountSetupResultHandler(
    val activity: OnboardingActivity
) : (a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: a<ErrorType, Unit>) {
        // The factory gets this handler so it can reach activity when it builds the fragment.
        when (result) {
            is Either.Right -> activity.addFragment("Account Setup", fragmentFactory = AccountSetupFragmentFactory(this))
            is Either.Left -> activity.showError(result.i)
        }
    }
}
