/*
 * Builds the add-payment-method fragment and copies the activity intent's SHOW_GOOGLE_PAY_SHEET
 * flag into its arguments under show_google_pay_sheet.
 */
package app.paymentmethods

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.carddetail.AddPaymentMethodFragment
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity

class PaymentMethodFragmentFactory(private val activity: PaymentMethodsActivity) : () -> Fragment {
    override operator fun invoke(): Fragment {
        // A missing extra defaults to true, so the argument is true unless the intent sets the
        // flag to false.
        val showGooglePaySheet = activity.intent.getBooleanExtra("SHOW_GOOGLE_PAY_SHEET", true)
        return AddPaymentMethodFragment().apply {
            arguments = Bundle().apply {
                putBoolean("show_google_pay_sheet", showGooglePaySheet)
            }
        }
    }
}
