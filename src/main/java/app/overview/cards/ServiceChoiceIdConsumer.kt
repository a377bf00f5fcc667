package app.overview.cards

import io.reactivex.functions.Consumer

class ServiceChoiceIdConsumer(
    private val viewModel: OverviewViewModel
): Consumer<p.b.a<Throwable, String>> {
    override fun accept(it: p.b.a<Throwable, String>) {
        when (it) {
            is p.b.a.c -> viewModel.userSettings.run {
                // Adds the id to serviceChoiceSeen; p.b.a.b leaves settings unchanged.
                serviceChoiceSeen += it.i
            }
            is p.b.a.b -> {
                // do nothing
            }
        }
    }
}
