/*
 * Subclasses y.a.a.e0 with StripeTokenizer as its type argument; it is passed to x_2 together with
 * StripeModuleProvider.
 */
package app.di

import app.auth.openid.StripeTokenizer

class StripeModuleRefB : y.a.a.e0<StripeTokenizer>()
