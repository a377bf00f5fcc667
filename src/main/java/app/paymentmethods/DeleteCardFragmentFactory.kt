/*
 * A stateless factory object; each invocation returns a new DeleteCardFragment instance.
 */
package app.paymentmethods

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.carddetail.delete.DeleteCardFragment

object DeleteCardFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment { return DeleteCardFragment() }
}
