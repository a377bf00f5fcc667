/*
 * Binds the given Application as a singleton Context under the tag TAG_APP_CONTEXT, so a lookup
 * must name that tag to receive it.
 */
package app.di

import android.app.Application
import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

internal class AppContextModule(private val appContext: Application) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) = with(builder) {
        bind<Context>("TAG_APP_CONTEXT") with singleton {
            appContext
        }
    }
}
