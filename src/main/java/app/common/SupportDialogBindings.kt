/*
 * A Kodein configuration that adds no bindings and leaves the builder as it was.
 */
package app.common

import org.kodein.di.Kodein

object SupportDialogBindings: (Kodein.Builder) -> Unit {
    override fun invoke(b: Kodein.Builder) {}
}
