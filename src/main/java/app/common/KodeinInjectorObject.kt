package app.common

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/** A fragment's container as the fragments ask for it: [closestKodein] (KodeinInjector.kt). */
object KodeinInjector {

    fun inject(fragment: Fragment, owner: KodeinAware, init: Kodein.Builder.() -> Unit): Kodein =
        owner.closestKodein(fragment, init)

    fun create(fragment: Fragment, owner: KodeinAware, module: Kodein.Module): Kodein =
        owner.closestKodein(fragment) { import(module) }
}
