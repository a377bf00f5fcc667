package app.util.extensions

import app.util.ext.isValidPhone

/** Whether the typed number, its formatting dropped, is a ten-digit phone number. */
fun String.isValidPhoneNumber(): Boolean = isValidPhone(filter(Char::isDigit))
