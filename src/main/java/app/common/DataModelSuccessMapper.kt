package app.common

import android.os.ParcelFileDescriptor
import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.functions.Function

/**
 * Wraps a file that was opened without error as a successful data-model result.
 */
object DataModelSuccessMapper : Function<ParcelFileDescriptor, Either<DataError, ParcelFileDescriptor>> {
    override fun apply(value: ParcelFileDescriptor): Either<DataError, ParcelFileDescriptor> = Either.Right(value)
}
