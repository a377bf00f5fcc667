/*
 * Holds an amount due together with whether it is enabled.
 */
package app.ui.model

data class BillAmountDue(
        val amountDue: Double,
        val isEnabled: Boolean
)
