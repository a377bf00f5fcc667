package com.solretia.weenergies.screens.onboarding.addaccount

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Takes every touch on the nickname pager, so it can't be swiped; only the buttons move it.
 * Touches on the rows' own views still reach them first.
 */
object ConsumeTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}
