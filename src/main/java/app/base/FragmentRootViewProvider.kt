/*
 * Returns the fragment's view; requireView throws if it has none yet.
 */
package app.base

import android.view.View
import androidx.fragment.app.Fragment

class FragmentRootViewProvider(private val fragment: Fragment): () -> View {
    override fun invoke() = fragment.requireView()
}
