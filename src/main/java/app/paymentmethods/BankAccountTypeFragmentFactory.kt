/*
 * A stateless factory object; each invocation returns a new BankAccountTypeFragment.
 */
package app.paymentmethods

import androidx.fragment.app.Fragment

object BankAccountTypeFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment { return BankAccountTypeFragment() }
}
