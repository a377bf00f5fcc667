package app.base

import app.account.domain.DataError
import arrow.core.Either

/**
 * A value as the successful result of a UI model.
 */
val <T> T.uiModelSuccess: Either<ErrorType, T>
    get() = Either.Right(this)

/**
 * An error as the failed result of a UI model; Nothing on the right, so it stands for a failed
 * result of any type.
 */
fun ErrorType.toErrorResult(): Either<ErrorType, Nothing> = uiModelError<Nothing>()

/**
 * The UI-model results under one name, for callers that spell them as statics (Java among them).
 */
object UiModelResults {

    @JvmField
    val unitResult: Either<ErrorType, Unit> = app.base.unitResult

    @JvmStatic
    fun toErrorResult(error: ErrorType): Either<ErrorType, Nothing> = error.toErrorResult()

    /** A form's refusal (its field messages) as the failed result that the form's screen shows. */
    @JvmStatic
    fun submitResult(error: ErrorType): Either<ErrorType, Nothing> = error.toErrorResult()

    /**
     * Drops a success's value; errors map as in [toViewModelUnit].
     */
    @JvmStatic
    fun toUnitResult(result: Either<DataError, *>): Either<ErrorType, Unit> =
        result.map { }.toViewModelUnit()
}
