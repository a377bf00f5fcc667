/*
 * Checks the rules that join results and turn data errors into screen errors. A lifted function
 * combines Eithers and runs only on all-Right inputs. LatestValueProcessor maps each Left through
 * an optional mapper, and NetworkError becomes NoInternetConnectionError only when that mapping
 * gave GeneralError. toViewModelUnit turns a Unit success into the shared unit result.
 */
package app.base

import app.account.domain.DataError
import app.analytics.lift
import app.common.LatestValueProcessor
import arrow.core.Either
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test

class ResultRulesTest {

    @Test
    fun liftedFunctionRunsOnlyWhenEveryInputIsRight() {
        // This lifts a two-argument sum into a function over Eithers. It returns Right(2 + 3) =
        // Right(5) only when both inputs are Right.
        val sum = Either.lift<DataError, Int, Int, Int> { a, b -> a + b }
        assertEquals(Either.Right(5), sum.apply(Either.Right(2), Either.Right(3)))
        // the first Left in argument order wins
        assertEquals(
            Either.Left(DataError.NetworkError),
            sum.apply(Either.Left(DataError.NetworkError), Either.Left(DataError.NoResult))
        )
        // Used as combineLatest's combiner, a Left from any source makes the combined value that
        // Left.
        val combined = Flowable.combineLatest(
            Flowable.just<Either<DataError, Int>>(Either.Right(1)),
            Flowable.just<Either<DataError, Int>>(Either.Left(DataError.UnknownError)),
            sum
        ).blockingFirst()
        assertEquals(Either.Left(DataError.UnknownError), combined)
    }

    @Test
    fun networkErrorShowsAsNoConnectionOnlyWhereTheMapperFellBackToGeneral() {
        // The four submissions trace the mapping rules. NetworkError with the default mapping
        // becomes NoInternetConnectionError. NoResult stays GeneralError. A mapper that yields
        // ForcedUpgradeError keeps that result even for a NetworkError. A Right passes through
        // untouched.
        val processor = LatestValueProcessor.create<Either<ErrorType, Int>>()
        val seen = processor.test()
        processor.submitResult(Either.Left(DataError.NetworkError))
        processor.submitResult(Either.Left(DataError.NoResult))
        processor.submitResult(Either.Left(DataError.NetworkError)) { ErrorType.ForcedUpgradeError }
        processor.submitResult(Either.Right(7))
        seen.assertValues(
            Either.Left(ErrorType.NoInternetConnectionError),
            Either.Left(ErrorType.GeneralError),
            Either.Left(ErrorType.ForcedUpgradeError),
            Either.Right(7)
        )
    }

    @Test
    fun anyUnitSuccessBecomesTheSharedUnitResult() {
        // The comparison is by value, so it shows that a Unit success maps to the shared result
        // while a Left still goes through the error mapping.
        assertEquals(UiModelResults.unitResult, Either.Right(Unit).toViewModelUnit())
        assertEquals(Either.Left(ErrorType.NoInternetConnectionError),
            Either.Left(DataError.NetworkError).toViewModelUnit())
    }
}
