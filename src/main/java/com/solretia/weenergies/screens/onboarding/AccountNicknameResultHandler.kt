/*
 * Turns the outcome of an account step into navigation on OnboardingActivity. An Either.Right
 * result opens AccountNicknameFragment with the customer ID it carries, and an Either.Left result
 * goes to activity.showError instead.
 */
package com.solretia.weenergies.screens.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ErrorType
import app.base.ViewModelActivity
import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameFragment
import p.b.a
import arrow.core.Either
import p.b.i

class AccountNicknameResultHandler(
    private val activity: OnboardingActivity,
) : (a<ErrorType, String>) -> Unit {
  override fun invoke(result: a<ErrorType, String>) {
    when (result) {
      is Either.Right -> {
        val customerId = result.i
        // Passes clearBackStack = true and addToBackStack = false, and calls
        // prepareFragmentTransition inside the factory lambda before the fragment is built. The
        // customer ID reaches the fragment only through its customer_id argument.
        ViewModelActivity.addFragment(activity, "Account Nickname", addToBackStack = false, clearBackStack = true) {
          activity.prepareFragmentTransition()
          val fragment: Fragment = AccountNicknameFragment()
          val bundle = Bundle()
          bundle.putString("customer_id", customerId)
          fragment.arguments = bundle
          fragment
        }
      }
      is Either.Left -> activity.showError(result.i)
    }
  }
}
