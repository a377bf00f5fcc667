package app.selvenex.model

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.selvenex.SelveNexFragment

/**
 * Builds a new SelveNexFragment on every call; nothing is cached.
 */
class SelveNexScreenFactory : () -> Fragment {
  override fun invoke() = SelveNexFragment()
}
