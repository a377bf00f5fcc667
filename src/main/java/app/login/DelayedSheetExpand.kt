/*
 * When run, posts a call to the behavior's M with STATE_EXPANDED onto the view's queue, to run one
 * second later.
 */
package app.login

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import e.f.a.c.h.M

class DelayedSheetExpand(private val view: View, private val behavior: BottomSheetBehavior<*>) : Runnable {

    override fun run() {

        view.postDelayed({ behavior.M(BottomSheetBehavior.STATE_EXPANDED) }, 1000)
    }
}
