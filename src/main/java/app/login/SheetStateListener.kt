/*
 * Bottom-sheet callback that updates the activity's background height on every slide and responds
 * to two sheet states.
 */
package app.login

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solretia.weenergies.screens.landing.LandingActivity
import e.f.a.c.h.M

class SheetStateListener(private val activity: LandingActivity, private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

        activity.updateBackgroundHeight(activity)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {

        when (newState) {
            // When dragging starts, STATE_EXPANDED is passed to the behavior's M.
            BottomSheetBehavior.STATE_DRAGGING -> behavior.M(BottomSheetBehavior.STATE_EXPANDED)
            // Once the sheet is expanded, helloText and descriptionText are made important for
            // accessibility. Every other state changes nothing here.
            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.helloText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                activity.descriptionText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }
}
