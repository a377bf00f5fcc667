package app.base

import androidx.fragment.app.Fragment
import com.wecenergygroup.wps.R

/**
 * Shows the part in the container under [tag]; a part shown over another goes on the back stack
 * (under its tag), so the back button returns to the one below.
 */
fun ViewModelActivity<*>.addFragment(tag: String, factory: () -> Fragment) =
    addFragment(tag, addToStack = supportFragmentManager.findFragmentById(R.id.fragment_container) != null,
        fragmentFactory = factory)
