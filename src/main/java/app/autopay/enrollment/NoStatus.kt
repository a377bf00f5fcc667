package app.autopay.enrollment

/**
 * The autopay account status that the selection list's add row sends: no account picked, so a new
 * bank account is to be entered.
 */
object NoStatus
