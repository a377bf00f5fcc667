/*
 * True only when hasSeen is false and both isECompanion and pushAllowed are true.
 */
package app.overview.cards

object CanShowCombiner: Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(hasSeen: Boolean, isECompanion: Boolean, pushAllowed: Boolean) =
        hasSeen.not() && isECompanion && pushAllowed
}
