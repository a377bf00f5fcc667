/*
 * Subclasses y.a.a.e0 with AccountLookup as its type argument, for StripeModule's builder.g call.
 */
package app.di

import app.api.AccountLookup

class StripeModuleRefA : y.a.a.e0<AccountLookup>()
