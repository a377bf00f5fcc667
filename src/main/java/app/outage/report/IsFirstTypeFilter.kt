/*
 * True only for the first-declared LightsOutScope constant (ordinal 0), so reordering that enum
 * changes the result.
 */
package app.outage.report

object IsFirstTypeFilter : (LightsOutScope) -> Boolean {
    override fun invoke(scope: LightsOutScope): Boolean {
        return scope.ordinal == 0
    }
}
