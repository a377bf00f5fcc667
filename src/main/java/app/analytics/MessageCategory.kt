/*
 * Four message categories, each with a snake_case value; the companion object is empty.
 */
package app.analytics

enum class MessageCategory(val value: String) {
    GENERAL("general"),
    BUDGET_BILLING("budget_billing"),
    AUTOMATIC_PAYMENT("automatic_payment"),
    PAY_ARRANGEMENT("payment_arrangement");

    companion object
}
