/*
 * Creates a new AddEmailFragment on each call, for code that expects a function returning a
 * Fragment.
 */
package app.profile.contactmethod

import androidx.fragment.app.Fragment

object AddEmailFragmentFactory : () -> Fragment {
    override fun invoke() = AddEmailFragment()
}
