package app.account.domain

// Last non-empty error body, reused when a later error response carries none
object ErrorHolder {
    /**
     * Shared across calls. toHttpError replaces it with each non-empty body.
     */
    var errorString = ""
}
