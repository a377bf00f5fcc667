/*
 * Holds the answer to a yes-or-no question.
 */
package app.outage.report

enum class YesNoAnswer {
    YES,
    NO
}
