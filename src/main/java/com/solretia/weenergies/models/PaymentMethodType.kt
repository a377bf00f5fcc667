/*
 * Lists the three payment method kinds: card, bank and Google.
 */
package com.solretia.weenergies.models

enum class PaymentMethodType {
    CARD,
    BANK,
    GOOGLE
}
