/*
 * RxJava Function that wraps a ParcelFileDescriptor as the Right side of a Result, so a successful
 * descriptor fits a stream whose left side is DataError.
 */
package app.common

import android.os.ParcelFileDescriptor
import app.account.domain.DataError
import arrow.core.Either as Result
import io.reactivex.functions.Function

object ParcelDescriptorMapper : Function<ParcelFileDescriptor, Result<DataError, ParcelFileDescriptor>> {

    override fun apply(t: ParcelFileDescriptor): Result<DataError, ParcelFileDescriptor> {
        return Result.Right(t)
    }

}
