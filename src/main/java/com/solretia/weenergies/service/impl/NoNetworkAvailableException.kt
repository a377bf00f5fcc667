package com.solretia.weenergies.service.impl

import java.io.IOException

/**
 * Thrown before a request when the device has no connection.
 */
class NoNetworkAvailableException : IOException("No network available")
