package app.account.domain

/**
 * A card payment service's error, by the card field it names, read from the "code" of an error
 * body (a declined card's decline_code stands for it).
 */
sealed class FieldType(val code: String) {
    object Expiration : FieldType("expired_card")
    object Number : FieldType("incorrect_number")
    object Cvv : FieldType("incorrect_cvc")
    object ZipCode : FieldType("incorrect_zip")
    object Name : FieldType("invalid_name")
    object Address : FieldType("incorrect_address")
    object Country : FieldType("invalid_country")
    object State : FieldType("invalid_state")
    object City : FieldType("invalid_city")
    object Amount : FieldType("amount_too_small")
    object Unknown : FieldType("")
    data class Unrecognized(val value: String) : FieldType(value)

    companion object {
        val allTypes: List<FieldType> get() = listOf(Expiration, Number, Cvv, ZipCode, Name, Address, Country, State, City, Amount)
    }
}

typealias StripeErrorData = FieldType
