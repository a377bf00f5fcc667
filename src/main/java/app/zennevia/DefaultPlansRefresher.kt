package app.zennevia

import app.base.ViewModelActivity
import com.solretia.weenergies.screens.zennevia.PayArrangementDefaultPlansFragment

/** The plans screen's custom plan link: the customize-plan screen, over the plans (back returns to them). */
class DefaultPlansRefresher(private val fragment: PayArrangementDefaultPlansFragment) : () -> Unit {
    override fun invoke() {
        ViewModelActivity.addFragment(fragment.requireActivity(), "Customize plan", fragmentFactory = CustomizePlanFragmentFactory)
    }
}
