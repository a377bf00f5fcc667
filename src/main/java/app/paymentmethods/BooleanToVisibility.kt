/*
 * Maps true to View.VISIBLE and false to View.GONE, never INVISIBLE.
 */
package app.paymentmethods

import android.view.View

val BooleanToVisibility: (Boolean) -> Int = { if (it) View.VISIBLE else View.GONE }
