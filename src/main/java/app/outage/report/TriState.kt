/*
 * Three-way answer, YES, NO or NONE, which ResultMapper turns into a Unit result.
 */
package app.outage.report

enum class TriState {
    YES, NO, NONE
}
