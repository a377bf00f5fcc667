/*
 * Authorization failure whose message is "Unknown action " followed by the given action.
 */
package com.solretia.weenergies.service

class AuthorizationExceptionUnknownAction(action: String) :
    AuthorizationException("Unknown action " + action)
