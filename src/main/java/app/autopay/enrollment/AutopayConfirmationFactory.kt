/*
 * Supplies a new AutopayEnrollmentConfirmationFragment in its not-enrolled mode (enrolled = false)
 * each time it is invoked.
 */
package app.autopay.enrollment

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentConfirmationFragment

object AutopayConfirmationFactory : () -> Fragment {
    override fun invoke() = AutopayEnrollmentConfirmationFragment(enrolled = false)
}
