package app.base

import app.common.LatestValueProcessor
import arrow.core.Either

/** The navigation actions that a screen's view model receives from its screen ([CloseScreenAction]...). */
class ScreenNavigation {
    @JvmField
    val actions: LatestValueProcessor<Either<Navigator, Unit>> = LatestValueProcessor.create()
}
