package app.client.core.screen

/**
 * The error side of a screen's results: the same error the base screens show with showError.
 */
typealias AppError = app.base.ErrorType
