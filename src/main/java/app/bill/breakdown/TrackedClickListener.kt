/*
 * Click listener that calls b.e before the wrapped action and b.g after it, even when the action
 * throws.
 */
package app.bill.breakdown

import android.view.View
import e.d.a.c.b

class TrackedClickListener(private val clickAction: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        b.e(b.c.Clicked, view)
        try {
            clickAction()
            b.g(b.c.Clicked)
        } catch (t: Throwable) {
            b.g(b.c.Clicked)
            // Rethrown after b.g so the failure still reaches the caller.
            throw t
        }
    }
}
