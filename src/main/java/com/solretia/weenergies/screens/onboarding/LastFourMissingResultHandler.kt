/*
 * Adds LastFourMissingFragment for every result it is given, whatever that result holds, and calls
 * prepareFragmentTransition first. It passes no back-stack flags, so addFragment's defaults apply.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.base.ViewModelActivity
import com.solretia.weenergies.screens.onboarding.addaccount.LastFourMissingFragment
import p.b.a

class LastFourMissingResultHandler(
    private val activity: OnboardingActivity,
) : (a<ErrorType, Unit>) -> Unit {
  override fun invoke(result: a<ErrorType, Unit>) {
    ViewModelActivity.addFragment(activity, "Last Missing") {
      activity.prepareFragmentTransition()
      LastFourMissingFragment()
    }
  }
}
