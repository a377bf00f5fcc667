/*
 * Records a successfully delivered service-choice id in the user settings' serviceChoiceSeen; a
 * failed result leaves the settings untouched.
 */
package app.overview.cards

import io.reactivex.functions.Consumer
import arrow.core.Either
import p.b.i

class ServiceChoiceIdConsumer(
    private val viewModel: OverviewViewModel
): Consumer<p.b.a<Throwable, String>> {
    override fun accept(it: p.b.a<Throwable, String>) {
        when (it) {
            is Either.Right -> viewModel.userSettings.run {
                // The id is added through +=, which changes the stored settings value.
                serviceChoiceSeen += it.i
            }
            is Either.Left -> {
                // do nothing
            }
        }
    }
}
