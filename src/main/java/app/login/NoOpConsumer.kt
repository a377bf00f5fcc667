/*
 * Discards a chosen relay and gives Unit, so ResultToEvent can reduce a routed result to Either of
 * Unit.
 */
package app.login

import app.base.ErrorType
import app.common.LatestValueProcessor
import arrow.core.Either
import arrow.core.Option

object NoOpConsumer: (Option<LatestValueProcessor<Either<ErrorType, Unit>>>) -> Unit {
    override fun invoke(t: Option<LatestValueProcessor<Either<ErrorType, Unit>>>) {}
}
