package app.client.core.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.common.hideKeyboard

/**
 * Java bindings' shrunk call of Fragment.hideKeyboard with its defaults mask: bit 1 set hides the
 * keyboard of the focused view.
 */
object FragmentUtils {
    @JvmStatic fun beforeAction(fragment: Fragment, view: View?, mask: Int) =
        if (mask and 1 != 0) fragment.hideKeyboard() else fragment.hideKeyboard(view)
}
