package app.api

import app.account.domain.DataError
import io.reactivex.Single
import p.b.a
import p.b.j

/** Turns a payment card into the token that the backend takes as a payment source. */
interface AccountLookup {
    fun lookupByKey(paymentCard: j<out Any>): Single<a<DataError, String>>
}
