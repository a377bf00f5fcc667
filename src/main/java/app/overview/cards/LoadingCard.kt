/*
 * Fragment showing the view_card_loading layout; its onDestroyView does nothing beyond calling the
 * superclass.
 */
package app.overview.cards

import app.base.ViewModelFragment
import com.wecenergygroup.wps.R

class LoadingCard : ViewModelFragment() {

    override val layoutId: Int = R.layout.view_card_loading

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
