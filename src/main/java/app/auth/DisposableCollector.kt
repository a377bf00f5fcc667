/*
 * Adds each received Disposable to the view model's disposables using RxKotlin's plusAssign
 * operator.
 */
package app.auth

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

internal class DisposableCollector<T>(private val viewModel: AuthViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        viewModel.disposables += t
    }
}
