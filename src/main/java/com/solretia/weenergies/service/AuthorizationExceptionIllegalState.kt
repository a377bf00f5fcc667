package com.solretia.weenergies.service

/**
 * A callback that brought neither a result nor an error.
 */
object AuthorizationExceptionIllegalState :
    AuthorizationException("Authorization returned neither a result nor an error")
