/*
 * Three paper-free states passed as showLorleTo, each with a snake_case string.
 */
package app.analytics

enum class LorleToStatus(val value: String) {
    PAPER_FREE_USER("paper_free_user"),
    PAPER_FREE_ELIGIBLE("paper_free_eligible"),
    PAPER_FREE_INELIGIBLE("paper_free_ineligible")
}
