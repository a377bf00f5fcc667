package app.login

import app.account.domain.DataError
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Any list, even an empty one, becomes dataModelUnit. A DataError is rewrapped unchanged.
 */
class ResultToUnitMapper : Function<p.b.a<DataError, List<Any>>, Single<p.b.a<DataError, Unit>>> {
    override fun apply(response: p.b.a<DataError, List<Any>>): Single<p.b.a<DataError, Unit>> {
        return when (response) {
            is p.b.a.c -> Single.just(response.i)
                .map(UnitMapper)

            is p.b.a.b -> {
                Single.just<p.b.a<DataError, Unit>>(p.b.a.b(response.i))
            }
        }
    }
}
