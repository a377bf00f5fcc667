package app.ui

import app.base.ErrorType

/**
 * The account setup screens carry their failures on the left of each result as a Destination: the
 * error that the screen shows (FirstLoginFragment passes it to showError).
 */
typealias Destination = ErrorType
