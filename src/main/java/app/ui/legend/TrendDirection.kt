/*
 * The result of comparing the selected bill's total with its comparison bill's total.
 */
package app.ui.legend

enum class TrendDirection {
    TRENDING_UP, TRENDING_SAME, TRENDING_DOWN
}
