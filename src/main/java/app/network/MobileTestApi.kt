/*
 * Declares three test endpoints under accounts/, each returning a Single of Retrofit Result so
 * failures arrive as values.
 */
package app.network

import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import z.h0.f

interface MobileTestApi {

    @f("accounts/mobileTest503")
    fun fetchTest503(): Single<Result<Any>>

    @f("accounts/mobileTest404")
    fun fetchTest404(): Single<Result<Any>>

    @f("accounts/mobileTest502")
    fun fetchTest502(): Single<Result<Any>>


}
