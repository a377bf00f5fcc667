/*
 * Maps error responses to typed HttpError payloads and offers helpers over Either results of
 * DataError. toHttpError takes a given body string or the response body, stores non-empty bodies
 * in ErrorHolder and parses the stored text. parseResultCode then picks an ApigeeError, and title
 * and message are filled in for maintenance. toStripeOrApigeeError first reads Stripe-style code
 * and decline_code fields and falls back to toHttpError when it ends with FieldType.Unknown. The
 * flatMap helpers route Right to onSuccess and Left to onError, and mapApigeeError and
 * mapStripeError pick values by payload type.
 */
package app.account.domain

import app.api.json.findElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import e.f.c.s_2
import z.z_2
import arrow.core.Either
import p.b.h
import p.b.c
import p.b.d
import p.b.a
import p.b.i
import e.f.c.d
import e.f.c.e
import e.f.c.i
import e.f.c.q
import w.b
import w.c
import w.d
import w.h
import w.j_2
import w.k
import z.a
import z.c

/**
 * One shared success value for calls that return nothing; unitResult exposes the same instance as
 * a static field for Java callers.
 */
val unitDataModel: p.b.a<DataError, Unit> = Either.Right(Unit)
@JvmField val unitResult: p.b.a<DataError, Unit> = unitDataModel

/**
 * ResultCode is checked first, and when its lookup passes a() errorcode is never read.
 * ResultCode's value serves as the code directly, while errorcode maps only the exact
 * ApplicationNotFound string to APPLICATION_MAINTENANCE and anything else to UNKNOWN.
 */
fun s_2.parseResultCode(): Int {
    val authenticationFailureElement = findElement("ResultCode")
    val applicationNotFoundElement = findElement("errorcode")

    return when {
        authenticationFailureElement.a() -> {
            when (authenticationFailureElement) {
                is p.b.o_2 -> ApigeeError.UNKNOWN.resultCode
                is p.b.q_2 -> authenticationFailureElement.h.e().i()
            }
        }
        applicationNotFoundElement.a() -> {
            when (applicationNotFoundElement) {
                is p.b.o_2 -> ApigeeError.UNKNOWN.resultCode
                is p.b.q_2 -> {
                    when(applicationNotFoundElement.h.e().q()) {
                        "messaging.adaptors.http.flow.ApplicationNotFound" -> ApigeeError.APPLICATION_MAINTENANCE.resultCode
                        else -> ApigeeError.UNKNOWN.resultCode
                    }
                }
            }
        }
        else -> {
            // Reached when neither lookup passes a().
            ApigeeError.UNKNOWN.resultCode
        }
    }
}

fun <T> DataError.dataModelError(): p.b.a<DataError, T> = Either.Left(this)

/**
 * Right passes its value to onSuccess and Left passes its DataError to onError, which defaults to
 * defaultSingleError; the three helpers below follow the same pattern with their own defaults.
 */
fun <T, R> p.b.a<DataError, T>.flatMapSingle(
        onError: (DataError) -> r.a.u_2<R> = { defaultSingleError(it) },
        onSuccess: (T) -> r.a.u_2<R>
): r.a.u_2<R> = when (this) {
    is Either.Right -> onSuccess(i)
    is Either.Left -> onError(i)
}

fun <T, R> p.b.a<DataError, T>.flatMapFlowable(
        onError: (DataError) -> r.a.f<R> = { defaultFlowableError(it) },
        onSuccess: (T) -> r.a.f<R>
): r.a.f<R> = when (this) {
    is Either.Right -> onSuccess(i)
    is Either.Left -> onError(i)
}

fun <T, R> p.b.a<DataError, T>.flatMapObservable(
        onError: (DataError) -> r.a.o_2<R> = { defaultObservableError(it) },
        onSuccess: (T) -> r.a.o_2<R>
): r.a.o_2<R> = when (this) {
    is Either.Right -> onSuccess(i)
    is Either.Left -> onError(i)
}

fun <T, R> p.b.a<DataError, T>.flatMapMaybe(
        onError: (DataError) -> r.a.j<R> = { defaultMaybeError(it) },
        onSuccess: (T) -> r.a.j<R>
): r.a.j<R> = when (this) {
    is Either.Right -> onSuccess(i)
    is Either.Left -> onError(i)
}

/**
 * The lambda runs only for a ResponseError whose payload is an ApigeeError; any other DataError or
 * payload type yields default.
 */
fun <T, S1 : T, S2 : T> DataError.mapApigeeError(default: S1, lambda: (error: ApigeeError) -> S2): T =
        when (this) {
            is ResponseError -> when (val apigee = response.apigeeError) {
                is ApigeeError -> lambda(apigee)
                else -> default
            }
            else -> default
        }

/**
 * Reads the same apigeeError field but matches StripeErrorData, the payload type
 * toStripeOrApigeeError can produce.
 */
fun <T, S1 : T, S2 : T> DataError.mapStripeError(default: S1, lambda: (error: StripeErrorData) -> S2): T =
    when (this) {
        is ResponseError -> when (val stripe = response.apigeeError) {
            is StripeErrorData -> lambda(stripe)
            else -> default
        }
        else -> default
    }

fun z_2<*>.toHttpError(errorString : String?): HttpError<*> {
    // The result starts as UNKNOWN and is returned unchanged when c?.c() is null.
    return HttpError(a.k, a.j_2, a.h.b.j_2, ApigeeError.UNKNOWN).let {
        when (c?.c()) {
            null -> it
            else -> {
                var resultCode = ApigeeError.UNKNOWN.resultCode
                try {

                    // A non-null errorString takes the place of the response body, which lets
                    // toStripeOrApigeeError pass in the body it already read.
                    var jsonAsStringResponse = errorString
                    if(errorString == null) {
                        jsonAsStringResponse = c?.d()
                    }

                    if (jsonAsStringResponse.isNullOrEmpty()) {
                        jsonAsStringResponse = ""
                    }

                    // An empty body reuses the last stored error body
                    if (jsonAsStringResponse.isNotEmpty()) {
                        ErrorHolder.errorString = jsonAsStringResponse
                    }

                    // Parses the stored text, not the local one, so an empty body reuses the body
                    // kept from an earlier error; an earlier maintenance body followed by a
                    // response with an empty body still maps to APPLICATION_MAINTENANCE.
                    val responseObject = JsonParser.parseString(ErrorHolder.errorString)

                    resultCode = responseObject.d().parseResultCode()
                } catch (ignored: JsonSyntaxException) {
                    // keeps the unknown result code
                } catch (ignored: IllegalStateException) {
                    // keeps the unknown result code
                } catch (ignored: NumberFormatException) {
                    // keeps the unknown result code
                }

                // An unmatched code, including the UNKNOWN code kept after a parse failure,
                // becomes ApigeeError.UNKNOWN.
                val apigeeError = ApigeeError.values().firstOrNull { it.resultCode == resultCode } ?: ApigeeError.UNKNOWN

                val modifiedResult = when (apigeeError) {
                    ApigeeError.APPLICATION_MAINTENANCE -> {
                        val responseObject = JsonParser.parseString(ErrorHolder.errorString)
                        // title and message are written onto the shared enum constant, so every
                        // reader of APPLICATION_MAINTENANCE sees the latest values. toString keeps
                        // the JSON quotes, hence the replace: "Down for work" becomes Down for
                        // work.
                        apigeeError.title = responseObject.d().get("ErrorMessage").toString().replace("\"", "")
                        apigeeError.message = responseObject.d().get("ErrorDescription").toString().replace("\"", "")
                        apigeeError
                    }
                    else -> apigeeError
                }

                HttpError(it.errorCode, it.errorMessage, it.requestUrl, modifiedResult)
            }
        }
    }
}

fun z_2<*>.toStripeOrApigeeError(): HttpError<*> {
    // The body is read once here and reused both for the Stripe parse and for the toHttpError
    // fallback.
    val jsonAsString = c?.d()
    return HttpError(a.k, a.j_2, a.h.b.j_2, FieldType.Unknown).let {
        when (c?.c()) {
            null -> it
            else -> {
                var resultCode  = ""
                try {
                    val responseObject = JsonParser.parseString(jsonAsString ?: c?.d() ?: "")
                    val json = responseObject.d()
                    // A declined card is identified by its decline code when one is present
                    resultCode = when (val code = json.findElement("code")) {
                        is p.b.o_2 -> ""
                        is p.b.q_2 -> {
                            val codeValue = code.h.e().q()
                            // For example, card_declined with decline_code do_not_honor gives
                            // do_not_honor, and card_declined without a decline_code stays
                            // card_declined.
                            if (codeValue == "card_declined") {
                                when (val declineCode = json.findElement("decline_code")) {
                                    is p.b.o_2 -> codeValue
                                    is p.b.q_2 -> declineCode.h.e().q()
                                }
                            } else {
                                codeValue
                            }
                        }
                    }
                } catch (ignored: JsonSyntaxException) {
                    // keeps the empty result code
                } catch (ignored: IllegalStateException) {
                    // keeps the empty result code
                } catch (ignored: NumberFormatException) {
                    // keeps the empty result code
                }
                // A code that no StripeErrorData lists is kept inside FieldType.Unrecognized
                // instead of being dropped.
                HttpError(it.errorCode, it.errorMessage, it.requestUrl, StripeErrorData.allTypes.firstOrNull { it.code == resultCode }
                        ?: FieldType.Unrecognized(resultCode))
            }
        }
    }.let {
        // Without a Stripe error the body is read as an Apigee error
        when (it.apigeeError) {
            is FieldType.Unknown -> toHttpError(jsonAsString)
            else -> it
        }
    }
}
