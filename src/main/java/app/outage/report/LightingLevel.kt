/*
 * Four lighting choices; OTHER covers any level the first three do not name.
 */
package app.outage.report

enum class LightingLevel {
    ALL_LIGHTS, PARTIAL, BRIGHT_DIM, OTHER
}
