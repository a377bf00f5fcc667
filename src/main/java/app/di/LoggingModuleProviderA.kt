/*
 * Builds a FileStore from a Context and a DateProvider, each fetched through binding.d().c with a
 * Ref token and null. Each as cast throws if the result is null or of another type.
 */
package app.di

import android.content.Context
import app.common.DateProvider
import app.files.FileStore
import y.a.a.a
import y.a.a.c
import y.a.a.d

object LoggingModuleProviderA : (y.a.a.k0.m<out Any>) -> FileStore {
    override fun invoke(binding: y.a.a.k0.m<out Any>): FileStore = FileStore(
        binding.d().c(
            y.a.a.h0.a(LoggingModuleProviderARefContext().a),
            null
        ) as Context,
        binding.d().c(
            y.a.a.h0.a(LoggingModuleProviderARefConfig().a),
            null
        ) as DateProvider
    )
}
