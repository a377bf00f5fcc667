/*
 * Exposes the toStripeOrApigeeError extension as a plain function value by delegating to it.
 */
package account.repository

import app.account.domain.HttpError
import app.account.domain.toStripeOrApigeeError

object StripeOrApigeeErrorMapper : (z.z_2<*>) -> HttpError<*> by z.z_2<*>::toStripeOrApigeeError
