/*
 * Accepts an account-list result and discards it, whatever the outcome.
 */
package app.servicechoice

import arrow.core.Either as Result
import app.base.ErrorType

object NoOpCustomersHandler : (Result<ErrorType, List<AccountListItem>>) -> Unit by {}
