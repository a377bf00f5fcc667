/*
 * Turns an account count into a visibility: GONE when isClickable is true, otherwise VISIBLE only
 * for counts above 1, so a count of 1 gives GONE.
 */
package app.onboarding.notifications

import android.view.View

class CountVisibilityFunction(private val mapper: CountVisibilityMapper) : (Int) -> Int {
    override fun invoke(it: Int): Int = if (mapper.viewModel.remoteConfig.isClickable()) View.GONE else if (it > 1) View.VISIBLE else View.GONE
}
