// Joins Retrofit adapter-rxjava2 2.9.0's shrunk names (z.f0.a = retrofit2.adapter.rxjava2) to the real library.
package z.f0.a

import io.reactivex.Scheduler
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

typealias c<T> = Result<T>

val <T> Result<T>.a: Response<T>? get() = response()

/** `f(scheduler, false)` = `RxJava2CallAdapterFactory.createWithScheduler(scheduler)` (its constructor is private). */
fun f(scheduler: Scheduler, isAsync: Boolean): RxJava2CallAdapterFactory {
    require(!isAsync) { "only the synchronous scheduler factory is public" }
    return RxJava2CallAdapterFactory.createWithScheduler(scheduler)
}
