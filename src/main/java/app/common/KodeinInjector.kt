/*
 * Builds a Kodein, created lazily, that extends the fragment's own Kodein. It replaces any
 * ViewModelStore binding with the fragment's store, then runs the caller's configuration last,
 * after both steps.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

fun KodeinAware.closestKodein(
    fragment: Fragment,
    configuration: Kodein.Builder.() -> Unit
): Kodein =
    Kodein.lazy {
        val contextKodein by fragment.kodein()
        extend(contextKodein)
        bind<ViewModelStore>(overrides = true) with singleton { fragment.viewModelStore }
        configuration()
    }
