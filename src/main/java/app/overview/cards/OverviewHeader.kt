/*
 * Holds the amount due and an optional due date; toString gives the same form as the default data
 * class output.
 */
package app.overview.cards

data class OverviewHeader(
    val amountDue: Double,
    val dueDate: String?) {

    override fun toString(): String {
        return "OverviewHeader(amountDue=$amountDue, dueDate=$dueDate)"
    }
}
