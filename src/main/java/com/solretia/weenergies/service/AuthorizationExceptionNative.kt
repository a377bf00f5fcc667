package com.solretia.weenergies.service

/**
 * An error that AppAuth reported (provider error, network or user cancel), with AppAuth's
 * exception as the cause.
 */
class AuthorizationExceptionNative(val exception: net.openid.appauth.AuthorizationException) :
    AuthorizationException(exception.errorDescription ?: exception.error, exception)
