/*
 * Abstract base for authorization failures, passing an optional message and cause to Exception.
 */
package com.solretia.weenergies.service

abstract class AuthorizationException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
