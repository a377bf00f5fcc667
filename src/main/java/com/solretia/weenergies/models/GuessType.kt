package com.solretia.weenergies.models

/**
 * How a customer proves an account is theirs when attaching it to the online profile: the last four
 * digits of the SSN/FEIN with the account number, or the full SSN/FEIN without it. The code is the
 * request's GuessType.
 */
enum class GuessType(val code: Int) {
    LAST_4_SSN_FEIN(0),
    FULL_SSN_FEIN(1)
}
