/*
 * Creates a new AutopayEnrollmentConfirmationFragment on every call, passing true to its
 * constructor.
 */
package app.autopay.enrollment

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentConfirmationFragment

internal object ConfirmationFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = AutopayEnrollmentConfirmationFragment(true)
}
