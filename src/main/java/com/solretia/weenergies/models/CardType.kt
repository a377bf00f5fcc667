/*
 * Payment method kinds as Gson enum constants, each tagged with a broad PaymentMethodType and an
 * optional ipString code.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

enum class CardType(
    val type: PaymentMethodType,
    val ipString: String = ""
) {
    /**
     * alternate lets Gson also accept "Checking" when reading; writing always uses "CK".
     */
    @SerializedName(value = "CK", alternate = ["Checking"])
    BANK_CHECKING(PaymentMethodType.BANK, "CK"),
    @SerializedName(value = "SV", alternate = ["Savings"])
    BANK_SAVINGS(PaymentMethodType.BANK, "SV"),
    /**
     * Card and wallet constants keep the default ipString.
     */
    @SerializedName("Visa")
    CC_VISA(PaymentMethodType.CARD),
    @SerializedName("MasterCard")
    CC_MASTERCARD(PaymentMethodType.CARD),
    @SerializedName("Discover")
    CC_DISCOVER(PaymentMethodType.CARD),
    @SerializedName("Diners Club")
    CC_DINERS_CLUB(PaymentMethodType.CARD),
    @SerializedName("JCB")
    CC_JCB(PaymentMethodType.CARD),
    @SerializedName("UnionPay")
    CC_UNION_PAY(PaymentMethodType.CARD),
    @SerializedName("GooglePay")
    GOOGLE_PAY(PaymentMethodType.GOOGLE);

    /**
     * Computed once per constant at construction; GOOGLE_PAY is neither bank nor card.
     */
    val isBank = type == PaymentMethodType.BANK
    val isCard = type == PaymentMethodType.CARD
}
