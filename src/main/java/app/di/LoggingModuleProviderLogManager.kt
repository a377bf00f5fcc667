/*
 * Builds an AndroidLogFileManager from a FileOperations, a Settings and a DateProvider, fetched in
 * that order through binding.d().c. It then registers the manager as an observer of the process
 * lifecycle and returns it, so the caller receives a manager that is already registered.
 */
package app.di

import androidx.lifecycle.ProcessLifecycleOwner
import app.common.DateProvider
import app.files.FileOperations
import app.settings.Settings
import com.solretia.weenergies.logging.AndroidLogFileManager
import y.a.a.a
import y.a.a.c
import y.a.a.d

object LoggingModuleProviderLogManager : (y.a.a.k0.m<out Any>) -> AndroidLogFileManager {
    override fun invoke(binding: y.a.a.k0.m<out Any>): AndroidLogFileManager {
        // Each invocation creates and registers a new manager. Because LifecycleRegistry brings a
        // late observer up to the current state, a manager created while the app is already
        // started still receives the earlier events.
        val androidLogFileManager = AndroidLogFileManager(
            binding.d().c(
                y.a.a.h0.a(LoggingModuleProviderLogManagerRefB().a),
                null
            ) as FileOperations,
            binding.d().c(
                y.a.a.h0.a(LoggingModuleProviderLogManagerRefDb().a),
                null
            ) as Settings,
            binding.d().c(
                y.a.a.h0.a(LoggingModuleProviderLogManagerRefConfig().a),
                null
            ) as DateProvider
        )
        // The manager follows the app process lifecycle.
        ProcessLifecycleOwner.get().lifecycle.addObserver(androidLogFileManager)
        return androidLogFileManager
    }
}
