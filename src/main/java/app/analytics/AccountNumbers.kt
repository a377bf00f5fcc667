package app.analytics

import app.common.DashSeparatedDigits

/** An account number as shown: its digits, with the dash after the tenth, "1234567890-12345". */
fun formatAccountNumber(accountNumber: String): String = DashSeparatedDigits.mask(accountNumber)

fun getAccountNumber(accountNumber: String): String = formatAccountNumber(accountNumber)

/** The digits of the text only, in order: "1234567890-12345" gives "123456789012345". */
fun String.digitsOnly(): String = filter { it.isDigit() }
