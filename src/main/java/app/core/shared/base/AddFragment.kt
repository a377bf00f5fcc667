package app.core.shared.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.ViewModelActivity

/** Shows the fragment in the activity's container; the back button returns to the one before. */
fun FragmentActivity.addFragment(tag: String, fragmentFactory: () -> Fragment) =
    ViewModelActivity.addFragment(this, tag, fragmentFactory = fragmentFactory)
