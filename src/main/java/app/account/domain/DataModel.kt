/*
 * Turns a call result into an Either of DataError or value. When `a` is set, an error processor
 * builds an HttpError from it and the status code chooses the outcome. Some codes also push a
 * signal into an app-wide source looked up from KodeinHolder before the error is returned. Only
 * codes other than 301 and outside 400..599 can give the body as Either.Right. With no `a`, the
 * connectivity check picks NetworkError or UnknownError.
 */
package app.account.domain

import app.di.KodeinHolder
import app.api.AuthSessionManager
import app.api.ConnectivityMonitor
import app.api.EnabledSource
import app.api.OnlineStatusSource
import app.api.ProfileSource
import org.kodein.di.direct
import org.kodein.di.generic.instance
import z.z_2
import arrow.core.Either
import z.a
import z.b
import z.f0.a.a

/**
 * Uses toHttpError with no preset body string, so the error body is read from the response itself.
 */
fun <T> z.f0.a.c<T>.dataModel(): p.b.a<DataError, T> =
        toDataModel { it.toHttpError(null) }

/**
 * The processor runs for every response, successful ones included, because the branch is chosen by
 * the errorCode it returns.
 */
fun <T> z.f0.a.c<T>.toDataModel(errorProcessor: (z_2<*>) -> HttpError<*>): p.b.a<DataError, T> =
        when {
            a != null -> {
                val httpError = errorProcessor(a!!)
                // Exact codes are matched before the ranges, so 401 gives Unauthorized and 503
                // gives ApplicationUnavailable instead of ClientError or ServerError, while 404
                // lands in ClientError and 500 in ServerError.
                when (httpError.errorCode) {
                    301 -> {
                        KodeinHolder.appKodein.direct.instance<OnlineStatusSource>()
                                .observeOnline()
                                .onNext(true)
                        ResponseError.NeedsUpdate(httpError).dataModelError()
                    }
                    401 -> {
                        KodeinHolder.appKodein.direct.instance<AuthSessionManager>()
                                .refresh()
                        a0.a.a.d.j("Clearing token due to 401 error!")
                        ResponseError.Unauthorized(httpError).dataModelError()
                    }
                    502 -> {
                        // A 502 counts as maintenance only when toHttpError matched
                        // APPLICATION_MAINTENANCE; the title and message set on that enum constant
                        // during parsing are published as MaintenanceParams.
                        when(httpError.apigeeError) {
                            ApigeeError.APPLICATION_MAINTENANCE -> {
                                KodeinHolder.appKodein.direct.instance<ProfileSource>()
                                    .observeData()
                                    .onNext(
                                        MaintenanceParams(
                                        isInMaintenanceMode = true,
                                        title = (httpError.apigeeError as ApigeeError).title,
                                        message = (httpError.apigeeError as ApigeeError).message
                                    )
                                    )
                                ResponseError.ApplicationMaintenance(httpError).dataModelError()
                            }
                            else -> {
                                ResponseError.ServerError(httpError).dataModelError()
                            }
                        }
                    }
                    503 -> {
                        KodeinHolder.appKodein.direct.instance<EnabledSource>()
                                .observeEnabled()
                                .onNext(true)
                        ResponseError.ApplicationUnavailable(httpError).dataModelError()
                    }
                    in 400..499 -> {
                        ResponseError.ClientError(httpError).dataModelError()
                    }
                    in 500..599 -> {
                        ResponseError.ServerError(httpError).dataModelError()
                    }
                    else -> {
                        when {
                            // Reached for codes such as 200 or 204; when this check passes but the
                            // body is null the result is NoResultBody, and the cast of the body to
                            // T is unchecked.
                            a!!.a() -> {
                                when {
                                    a!!.b != null -> {
                                        Either.Right(a!!.b as T)
                                    }
                                    else -> {
                                        ResponseError.NoResultBody(httpError).dataModelError()
                                    }
                                }
                            }
                            else -> {
                                ResponseError.UnsuccessfulErrorCode(httpError).dataModelError()
                            }
                        }
                    }
                }
            }
            // Checked only when there is no `a`, so connectivity decides between NetworkError and
            // UnknownError.
            KodeinHolder.appKodein.direct.instance<ConnectivityMonitor>()
                    .isConnected().not() -> {
                DataError.NetworkError.dataModelError()
            }
            else -> {
                DataError.UnknownError.dataModelError()
            }
        }
