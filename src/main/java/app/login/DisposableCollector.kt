/*
 * Each received Disposable is passed to CollectionUtils.addDisposable together with the host view
 * model's disposables collection.
 */
package app.login

import app.analytics.CollectionUtils
import r.a.b0.Disposable
import r.a.d0.Consumer

class DisposableCollector(private val host: AccountSelectorChangeTrackerViewModel) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        CollectionUtils.addDisposable(host.disposables, disposable)
    }
}
