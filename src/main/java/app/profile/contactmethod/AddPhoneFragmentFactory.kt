/*
 * Creates a new AddPhoneFragment on each call, for code that expects a function returning a
 * Fragment.
 */
package app.profile.contactmethod

import androidx.fragment.app.Fragment

object AddPhoneFragmentFactory : () -> Fragment {
    override fun invoke() = AddPhoneFragment()
}
