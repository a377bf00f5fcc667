package app.common

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.solretia.weenergies.utils.LoadingSpinnerDecorator

class CardPaymentMapper<T>(
	private val decorator: LoadingSpinnerDecorator<out T>,
	private val hostFragment: Fragment,
	@IdRes private val hostViewId: Int
) : () -> ViewGroup where T : Fragment, T : ViewModelProvidable<T> {
	/**
	 * Resolves the host on every call: requireView throws before the fragment's view exists, and a
	 * missing or non-ViewGroup view fails the cast.
	 */
	override fun invoke(): ViewGroup =
		hostFragment.requireView().run {
			// A host view id of 0 means the decorator's own root view is used as host
			(if (hostViewId == 0) decorator.getRootViewProvider()() else findViewById<View>(hostViewId)) as ViewGroup
		}
}
