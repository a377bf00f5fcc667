/*
 * A callback for e_2 values that ignores its argument and does nothing.
 */
package app.chart

import y.c.a.e_2

object NoOpCallback : (e_2) -> Unit {
	override fun invoke(p1: e_2) {}
}
