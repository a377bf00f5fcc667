package app.base

import arrow.core.Either

/** The navigation action that closes the screen: no navigator, a unit. */
class CloseScreenAction private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Either<Navigator, Unit> = Either.Right(Unit)
    }
}
