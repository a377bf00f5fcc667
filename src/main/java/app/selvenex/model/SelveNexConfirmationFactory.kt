package app.selvenex.model

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.selvenex.SelveNexConfirmationFragment

/**
 * Builds a new SelveNexConfirmationFragment on every call; nothing is cached.
 */
class SelveNexConfirmationFactory : () -> Fragment {
  override fun invoke() = SelveNexConfirmationFragment()
}
