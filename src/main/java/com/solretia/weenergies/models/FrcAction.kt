/*
 * Maps FRC action keyword strings to enum constants, with UNKNOWN as the fallback.
 */
package com.solretia.weenergies.models

enum class FrcAction(val keyword: String) {
    MY_BILL("myBill"),
    USAGE("usage"),
    OUTAGE("outage"),
    SETTINGS("settings"),
    MAKE_PAYMENT("makePayment"),
    CALL_SUPPORT("callSupport"),
    OPEN_WEBPAGE("openWebpage"),
    STATIC("static"),
    DISMISS("dismiss"),
    UNKNOWN("");

    companion object {
        /**
         * Returns the first constant whose keyword equals key; a null or unmatched key yields
         * UNKNOWN after a message naming it is passed to a0.a.a.d.a.
         */
        fun fromKeyword(key: String?): FrcAction {
            val action = values().find { it.keyword == key }

            if (action == null) {
                a0.a.a.d.a("Encountered an unknown FRC action keyword: $key")
            }

            return action ?: UNKNOWN
        }
    }
}
