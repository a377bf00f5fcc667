/*
 * Registers two entries on a Kodein builder, in the same shape as CacheModule: one for
 * LoggingModuleProviderA, which yields a FileStore, and one for LoggingModuleProviderLogManager,
 * which yields an AndroidLogFileManager.
 */
package app.di

import org.kodein.di.Kodein
import y.a.a.a
import y.a.a.d
import y.a.a.g

/** Kodein bindings for log file handling. */
object LoggingModule : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // In the first builder.g call the token type is FileOperations, while the x_2 token and
        // the provider are FileStore.
        builder.g(
            y.a.a.h0.a(LoggingModuleRefB().a),
            null,
            null
        ).a(y.a.a.k0.x_2(builder.d(), builder.a(), y.a.a.h0.a(LoggingModuleRefA().a), null, true, LoggingModuleProviderA))
        builder.g(
            y.a.a.h0.a(LoggingModuleRefC().a),
            null,
            null
        ).a(y.a.a.k0.x_2(builder.d(), builder.a(), y.a.a.h0.a(LoggingModuleRefLogManager().a), null, true, LoggingModuleProviderLogManager))
    }
}
