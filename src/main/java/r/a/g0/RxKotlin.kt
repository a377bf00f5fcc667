// Joins the shrunk name of io.reactivex.rxkotlin.SubscribersKt (RxKotlin 2.4.0): f = subscribeBy(...) with its defaults mask.
package r.a.g0

import io.reactivex.rxkotlin.subscribeBy

object d {
    @JvmStatic fun <T : Any> f(single: io.reactivex.Single<T>, onError: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit, mask: Int): io.reactivex.disposables.Disposable =
        if (onError == null || mask and 1 != 0) single.subscribeBy(onSuccess = onSuccess) else single.subscribeBy(onError, onSuccess)
}
