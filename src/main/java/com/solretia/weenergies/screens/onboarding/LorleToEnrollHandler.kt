package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.core.shared.base.addFragment
import p.b.a

internal class LorleToEnrollHandler(
    private val activity: OnboardingActivity
) : (a<ErrorType, Unit>) -> Unit {
    /**
     * The result is never inspected; every call adds a new LorleToEnrollFragment.
     */
    override fun invoke(result: a<ErrorType, Unit>) {
        activity.addFragment("LorleTo Enroll Setting") { LorleToEnrollFragment() }
    }
}
