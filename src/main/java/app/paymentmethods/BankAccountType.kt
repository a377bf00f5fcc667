/*
 * The two bank account kinds, each carrying a short code in urlString.
 */
package app.paymentmethods

enum class BankAccountType(val urlString: String) {
    CHECKING("CK"), SAVINGS("SV")
}
