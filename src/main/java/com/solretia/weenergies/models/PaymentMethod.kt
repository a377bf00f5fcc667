/*
 * Holds one saved card or bank account as a single record. Each annotation pairs a card-style key
 * with a bank-account key for the same property. lastFour and isCanceled are derived from number
 * and status.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias
import e.f.c.a0.b

data class PaymentMethod(
    @b(alternate = ["CustomerBankAccountId"], value = "id") val id: String,
    @field:FieldAlias(alternates = ["BankAccountName"], value = "metadata/nickname") val nickname: String?,
    @field:FieldAlias("name") val cardholderName: String? = null,
    @field:FieldAlias(alternates = ["BankAccountNumber"], value = "last4") val number: String = "",
    @field:FieldAlias(alternates = ["BankAccountType"], value = "brand") val cardType: CardType?,
    @b("BankName") val bankName: String? = null,
    @field:FieldAlias("exp_month") val expirationMonth: Int? = null,
    @field:FieldAlias("exp_year") val expirationYear: Int? = null,
    @field:FieldAlias("address_zip") val zipCode: String? = null,
    @b("RoutingNumber") val routingNumber: String? = null,
    @b("status") val status: String? = null
) {
    /**
     * If number is shorter than four characters, takeLast returns all of it, so "1234567890" gives
     * "7890" and the default "" gives "".
     */
    val lastFour: String get() {
        return number.takeLast(4)
    }

    /**
     * The match is exact and case-sensitive, so a null status gives false.
     */
    val isCanceled: Boolean get() {
        return status == "canceled"
    }
}
