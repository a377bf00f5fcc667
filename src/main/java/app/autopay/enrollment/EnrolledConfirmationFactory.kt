/*
 * Supplies a new AutopayEnrollmentConfirmationFragment in its enrolled mode (enrolled = true) each
 * time it is invoked.
 */
package app.autopay.enrollment

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentConfirmationFragment

object EnrolledConfirmationFactory : () -> Fragment {
    override fun invoke() = AutopayEnrollmentConfirmationFragment(enrolled = true)
}
