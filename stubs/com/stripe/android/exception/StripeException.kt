// Stand-in for Stripe's exceptions (stripe-android 8.7.0: its served build needs the old Support
// Library). Only CardException is thrown by the stand-in; the others are the failures of Stripe's
// servers, which are not reached here.
package com.stripe.android.exception

abstract class StripeException(message: String?, cause: Throwable? = null) : Exception(message, cause)

class AuthenticationException(message: String?) : StripeException(message)

class InvalidRequestException(message: String?) : StripeException(message)

class APIConnectionException(message: String?, cause: Throwable? = null) : StripeException(message, cause)

class APIException(message: String?) : StripeException(message)

/** The card was refused; code is Stripe's error code and param the card field at fault. */
class CardException(message: String?, val code: String?, val param: String?) : StripeException(message)
