/*
 * Routes a list click to one of two view-model streams, depending on the selected flag.
 */
package app.dashboard

import arrow.core.Either

class ItemClickEmitter(
        private val viewModel: DashboardViewModel,
        private val position: Int
) : (Boolean, Int) -> Unit {

    override fun invoke(selected: Boolean, index: Int) {
        when (selected) {
            // An unselected click publishes the clicked index.
            false -> viewModel.indexSelected.onNext(Either.Right(index))
            // A selected click publishes the fixed position given at construction and ignores the
            // index.
            true -> viewModel.positionSelected.onNext(Either.Right(position))
        }
    }
}
