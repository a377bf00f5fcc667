package app.zennevia

import app.base.ErrorType
import arrow.core.Either
import io.reactivex.functions.Function

/** A field or button that follows an amount's check: on while the amount is valid, off while it is refused. */
internal object EnabledStateMapper : Function<Either<ErrorType, Unit>, Either<ErrorType, Boolean>> {
    override fun apply(result: Either<ErrorType, Unit>): Either<ErrorType, Boolean> = Either.Right(result.isRight())
}

/** The monthly amount field's state: on while the down payment is valid. */
internal typealias BooleanResultMapper = EnabledStateMapper

/** The select-plan button's state: on while both the down payment and the installment are valid. */
internal typealias BooleanResultMapperAlt = EnabledStateMapper
