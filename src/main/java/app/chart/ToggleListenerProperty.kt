/*
 * A mutable property reference bound to one SquareCardToggle, whose get and set read and write its
 * toggleListener directly.
 */
package app.chart

import com.solretia.weenergies.view.SquareCardToggle
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to [SquareCardToggle.toggleListener].
 */
internal class ToggleListenerProperty(view: SquareCardToggle) : MutablePropertyReference0Impl(
	view,
	SquareCardToggle::class.java,
	"toggleListener",
	"getToggleListener()Lkotlin/jvm/functions/Function1;",
	0
) {
	override fun get(): Any? {
		return (receiver as SquareCardToggle).toggleListener
	}

	/**
	 * Only the Function1 type is checked at runtime; its parameter and return types are erased.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun set(value: Any?) {
		(receiver as SquareCardToggle).toggleListener = value as Function1<SquareCardToggle, Unit>?
	}
}
