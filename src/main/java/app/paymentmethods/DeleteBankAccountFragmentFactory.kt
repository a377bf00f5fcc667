/*
 * A stateless factory object; each call returns a new DeleteBankAccountFragment instance.
 */
package app.paymentmethods

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountFragment

object DeleteBankAccountFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment { return DeleteBankAccountFragment() }
}
