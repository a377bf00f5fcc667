// The Result spelling of app/zennevia/PaymentArrangementViewModel.kt reads a success's value as data.
package p.b

import arrow.core.Either

val <B> Either.Right<B>.data: B get() = b
