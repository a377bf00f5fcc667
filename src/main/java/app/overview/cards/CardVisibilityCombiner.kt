/*
 * True only if noCards is false while isInitial and isCardAvailable are both true; for example,
 * (false, true, true) gives true.
 */
package app.overview.cards

object CardVisibilityCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
  override fun invoke(
      noCards: Boolean,
      isInitial: Boolean,
      isCardAvailable: Boolean
  ): Boolean = !noCards && isInitial && isCardAvailable
}
